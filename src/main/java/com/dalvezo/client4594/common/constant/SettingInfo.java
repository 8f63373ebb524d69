/*
 * Keeps the client's boolean settings in one shared instance backed by UtilSPutil preferences. The
 * first getInstance call creates the instance and loads each flag from its preference key, and
 * later calls return that instance whatever context they pass. Each setter updates the field and
 * writes the same key. Getters return the cached field, except isFirst, which reads preferences
 * directly.
 */
package com.dalvezo.client4594.common.constant;

import android.content.Context;

import com.dalvezo.client4594.uitl.UtilSPutil;

/**
 * 客户端设置信息
 */
public class SettingInfo {
  /**
   * The shared instance keeps the context from the first getInstance call and uses it for every
   * later read and write.
   */
  private Context context;

  private static SettingInfo instance;

  /**
   * These initial values last only until getInstance overwrites them with stored ones; an object
   * made with the public constructor keeps them.
   */
  private boolean first = true;
  private boolean onlyWifi_Download = true;
  private boolean autoCache = false;
  private boolean autoBuy = false;
  private boolean acceptPush = true;
  private boolean acceptPushAtNight = false;
  private boolean timerStart = false;

  /**
   * Reads no preferences and is separate from the shared instance.
   */
  public SettingInfo(Context context) {
    this.context = context;
  }

  public static SettingInfo getInstance(Context context) {
    if (instance == null) {
      instance = new SettingInfo(context);

      // Only AcceptPush passes an explicit default of true; the other keys use the one-argument
      // getBoolean, so a missing key takes whatever default UtilSPutil applies.
      instance.first = UtilSPutil.getInstance(context).getBoolean("First");
      instance.onlyWifi_Download =
          UtilSPutil.getInstance(context).getBoolean("OnlyWifi_Download");
      instance.autoCache = UtilSPutil.getInstance(context).getBoolean("AutoCache");
      instance.autoBuy = UtilSPutil.getInstance(context).getBoolean("AutoBuy");
      instance.acceptPush =
          UtilSPutil.getInstance(context).getBoolean("AcceptPush", true);
      instance.acceptPushAtNight =
          UtilSPutil.getInstance(context).getBoolean("AcceptPushAtNight");
      instance.timerStart = UtilSPutil.getInstance(context).getBoolean("TimerStart");
    }
    return instance;
  }

  /**
   * Reads the stored key with a default of true instead of the first field, so a never-set key
   * reports true.
   */
  public boolean isFirst() {
    return UtilSPutil.getInstance(context).getBoolean("First", true);
  }

  public void setFirst(boolean isFirst) {
    this.first = isFirst;
    UtilSPutil.getInstance(context).setBoolean("First", isFirst);
  }

  public boolean isOnlyWifi_Download() {
    return onlyWifi_Download;
  }

  public void setOnlyWifi_Download(boolean isOnlyWifi_Download) {
    this.onlyWifi_Download = isOnlyWifi_Download;
    UtilSPutil.getInstance(context).setBoolean("OnlyWifi_Download", isOnlyWifi_Download);
  }

  public boolean isAutoCache() {
    return autoCache;
  }

  public void setAutoCache(boolean isAutoCache) {
    this.autoCache = isAutoCache;
    UtilSPutil.getInstance(context).setBoolean("AutoCache", isAutoCache);
  }

  public boolean isAutoBuy() {
    return autoBuy;
  }

  public void setAutoBuy(boolean isAutoBuy) {
    this.autoBuy = isAutoBuy;
    UtilSPutil.getInstance(context).setBoolean("AutoBuy", isAutoBuy);
  }

  public boolean isAcceptPush() {
    return acceptPush;
  }

  public void setAcceptPush(boolean isAcceptPush) {
    this.acceptPush = isAcceptPush;
    UtilSPutil.getInstance(context).setBoolean("AcceptPush", isAcceptPush);
  }

  public boolean isAcceptPushAtNight() {
    return acceptPushAtNight;
  }

  public void setAcceptPushAtNight(boolean isAcceptPushAtNight) {
    this.acceptPushAtNight = isAcceptPushAtNight;
    UtilSPutil.getInstance(context).setBoolean("AcceptPushAtNight", isAcceptPushAtNight);
  }

  public boolean isTimerStart() {
    return timerStart;
  }

  public void setTimerStart(boolean isTimerStart) {
    this.timerStart = isTimerStart;
    UtilSPutil.getInstance(context).setBoolean("TimerStart", isTimerStart);
  }

}
