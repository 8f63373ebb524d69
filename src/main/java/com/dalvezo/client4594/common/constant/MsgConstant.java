/*
 * Holds the fixed Chinese messages shown to the user: the loading notice, login and purchase
 * notices, texts for remote, request and network errors, a download-in-progress notice, and the
 * default start-up reminder lines.
 */
package com.dalvezo.client4594.common.constant;

/**
 * MsgConstant
 * 
 * 提示信息的常量
 * 
 */
public class MsgConstant {
  public static final String PLEASE_WAITING = "加载中，请稍候...";

  public static final String UserNotLogin = "用户未登录！";

  public static final String BuyBookSuccess = "购买成功！";

  /*
   * 出错提示信息的常量
   */
  public static final String NULLPOINTEREXCEPTION = "抱歉，远程服务出错了";
  public static final String NULLMESSAGEEXCEPTION = "抱歉，程序出错了";
  public static final String CLIENTPROTOCOLEXCEPTION = "Http请求参数错误";
  public static final String MISSINGPARAMETERS = "参数没有包含足够的值";
  public static final String SOCKETTIMEOUTEXCEPTION = "连接超时，请重试";
  public static final String SOCKETEXCEPTION = "网络连接出错，请重试";
  public static final String CONNECTEXCEPTION = "无法连接到网络";
  public static final String UNKNOWNHOSTEXCEPTION = "连接远程地址失败";

  public static final String IsDownloading = "文件正在下载中";

  /**
   * Default reminder set; StaticConstant.getRemindWord returns this same array until setRemindWord
   * stores another list.
   */
  public static final String[] REMIND_WORD = {
      "酷听是全球最大的中文有声数字内容创作交流分享出版发行平台", "随时随地，海量畅听无极限", "漫步书中海，绽放浓浓爱",
      "茅盾文学奖，赞中国好声音", "书是用来听的，还可以糊墙"};
}
