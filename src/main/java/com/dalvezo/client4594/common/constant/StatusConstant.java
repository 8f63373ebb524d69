/*
 * Defines the string statuses expected from HTTP requests, the integer codes that classify request
 * outcomes for handlers, and the integer download states.
 */
package com.dalvezo.client4594.common.constant;

/**
 * The handler codes are all distinct, and the download states run consecutively from 0, not
 * downloaded, to 3, finished.
 */
public class StatusConstant {
  /**
   * Http请求状态
   */
  public static final String SUCCESS = "success";

  public static final String FAILURE = "failure";

  public static final String SYS_ERROR = "sys_error";

  public static final String USER_INVALID = "userInvalid";

  public static final String TIMEOUT = "timeOut";


  // 数据请求成功
  public static final int HandlerSuccess = 100;
  // 调用接口返回失败
  public static final int HandlerFailure = 200;
  // 需要重新登录
  public static final int HandlerUserInvalid = 300;
  // 网络不给力
  public static final int HandlerNetError = 400;
  // accessurl有问题
  public static final int HandlerUrlError = 404;
  // 数据错误
  public static final int HandlerDataError = 600;
  // 服务器处理错误
  public static final int HandlerServerError = 500;
  // 请求超时
  public static final int HandlerConnectionError = 700;

  /** 下载状态 */
  // 未下载
  public static final int DOWNLOADINIT = 0;
  // 下载中
  public static final int DOWNLOADING = 1;
  // 下载暂停
  public static final int DOWNLOADPAUSE = 2;
  // 下载完成
  public static final int DOWNLOADFINISH = 3;
}
