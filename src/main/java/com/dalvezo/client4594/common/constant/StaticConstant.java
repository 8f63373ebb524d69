/*
 * Holds process-wide static state: the start-up reminder lines, a lazily built CBaseInfo
 * describing the device and app, the current user info result and a map of API paths. Reminders
 * and base info are created on first access and then reused. The user info and URL map are plain
 * static fields with no setup here.
 */
package com.dalvezo.client4594.common.constant;

import android.content.Context;
import android.os.Build;

import com.belretra.base.vo.client.base.CBaseInfo;
import com.belretra.base.vo.client.userinfo.CUserInfoResult;
import com.dalvezo.client4594.common.model.BaseDisplayMetrics;
import com.dalvezo.client4594.uitl.AppUtil;
import com.dalvezo.client4594.uitl.UtilSPutil;

import java.util.List;
import java.util.Map;

/**
 * 常量类
 * 
 */
public class StaticConstant {

  /** 软件打开提示 */
  private static String[] remind = null;

  /**
   * Until setRemindWord stores a list, this returns the MsgConstant array itself.
   */
  public static String[] getRemindWord() {
    if (remind == null) {
      remind = MsgConstant.REMIND_WORD;
    }
    return remind;
  }

  /**
   * A null list leaves the current array unchanged and returns it, which is still null if
   * getRemindWord was never called; an empty list gives an empty array.
   */
  public static String[] setRemindWord(List<String> list) {
    if (list != null) {
      remind = new String[list.size()];
      for (int i = 0; i < list.size(); i++) {
        remind[i] = list.get(i);
      }
    }
    return remind;
  }

  /**
   * 客户端公共信息
   */
  private static CBaseInfo baseInfo = null;

  /**
   * Built only once, from the first context given; later calls return the same object, so a UserId
   * saved afterwards is not picked up. The user id is 0 when nothing is stored.
   */
  public static CBaseInfo getBaseInfo(Context ctx) {
    if (baseInfo == null) {
      baseInfo = new CBaseInfo();
      baseInfo.setImei(AppUtil.getDeviceId(ctx));
      baseInfo.setChangshang(Build.MANUFACTURER);// 设备制造商（手机品牌）
      baseInfo.setVersion(AppUtil.getVersion(ctx));// 版本号
      baseInfo.setModel(Build.MODEL);// 手机型号
      BaseDisplayMetrics dm = AppUtil.getDisplayMetrics(ctx);// 手机屏幕信息
      baseInfo.setImageWidth(dm.widthPixels);
      baseInfo.setImageHeight(dm.heightPixels);
      baseInfo.setClient("mobile");
      baseInfo.setSource("android");
      baseInfo.setQudao(AppData.APPID);
      baseInfo.setProduct("BOOK-A-PH");
      baseInfo.setPackageName(AppUtil.getPackageName(ctx));// 客户端包名
      baseInfo.setUser_id(UtilSPutil.getInstance(ctx).getInt("UserId", 0));
    }

    return baseInfo;
  }

  public static CUserInfoResult userInfoResult = null;

  public static CUserInfoResult getUserInfoResult() {
    return userInfoResult;
  }

  public static void setUserInfoResult(CUserInfoResult userInfoResult) {
    StaticConstant.userInfoResult = userInfoResult;
  }

  /**
   * api HashMap路径
   */
  public static Map<String, String> UrlMap;
}
