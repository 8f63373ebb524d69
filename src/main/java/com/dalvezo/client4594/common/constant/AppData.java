/*
 * Process-wide constants and mutable settings. They cover the address-list endpoint and a built-in
 * fallback list in the same JSON shape as CApiAddressResult, with statusCode success and
 * title/path entries. They also cover storage folders and sleep-timer state. filePath and
 * bookspath are subfolders of one external-storage folder, and all three are computed once when
 * the class loads. The timer fields are plain static values shared by whichever code reads or sets
 * them.
 */
package com.dalvezo.client4594.common.constant;

import android.os.Environment;

/**
 * 应用数据常量
 */
public class AppData {
  /** 友盟渠道（读自meta-data） */
  public static String UMENG_CHANNEL = "";

  /** 渠道号 */
  public static final String APPID = "A0198";

  /** 接口地址列表 */
  public static String URL_MAP_WEB = "http://api.audiobook.example/getApiAddress";

  /** 默认接口地址列表 */
  public static final String URL_MAP_DEF = "{\"statusCode\":\"success\",\"apiAddressList\":["
      + "{\"title\":\"URL_AUTO_REGISGER\",\"path\":\"http://api.audiobook.example/autoRegister\"},"
      + "{\"title\":\"URL_BOOK_INFO\",\"path\":\"http://api.audiobook.example/bookInfo\"},"
      + "{\"title\":\"URL_ADD_FAVORITE\",\"path\":\"http://api.audiobook.example/addFavorite\"},"
      + "{\"title\":\"URL_BUY_BOOK\",\"path\":\"http://api.audiobook.example/buyBook\"},"
      + "{\"title\":\"URL_REMIND_LIST\",\"path\":\"http://api.audiobook.example/remindList\"},"
      + "{\"title\":\"URL_QIHU_PAY_ORDER\",\"path\":\"http://api.audiobook.example/qihuPayOrder\"}]}";

  /** SD卡目录 */
  public static final String path = Environment.getExternalStorageDirectory() + "/kuting4594/";
  /** 接口数据缓存目录 */
  public static final String filePath = path + "data/";
  /** 下载书目录 */
  public static final String bookspath = path + "books/";

  /** 定时关闭广播 */
  public static final String closeReceiver = "com.belretra.action.closeReceiver";

  /** 定时关闭是否开启 */
  public static boolean time_arrive_close = false;
  /** 定时关闭类型 1按时间 2按集数 */
  public static int time_close_type = 0;
  /** 定时关闭所选项 */
  public static int COLSE_TYPE_VALUE = 0;
  /** 按集数关闭：选择后已播完的集数 */
  public static int close_sections_played = 0;

  /**
   * Option labels for the timed close; index 0 is the off entry.
   */
  public static final String[] shutdownBytime = { "关闭", "5分钟", "10分钟", "20分钟", "30分钟", "60分钟", "90分钟" };

  /**
   * Keep this array the same length as shutdownBySectionsCount, since one option index is used for
   * both; for example, index 4 maps to 5 sections.
   */
  public static final String[] shutdownBySections = { "关闭", "播完1集", "播完2集", "播完3集", "播完5集" };
  /** 按集数关闭各项对应的集数 */
  public static final int[] shutdownBySectionsCount = { 0, 1, 2, 3, 5 };
}
