/*
 * Base for managers that fetch a result from the server or from a per-user local file and report
 * back through an IResultListener. executePrivate stores the activity, parameters and listener,
 * then runs the subclass's onExecute, which can call getResultWeb or getResultLocal and then
 * sendDataSuccess or sendDataFailure. Every outcome is posted as a message to baseHandler, which
 * calls the listener on the thread the handler is bound to. The API address map and the user info
 * are cached process-wide in StaticConstant and filled on first use.
 */
package com.dalvezo.client4594.common.manager;

import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.belretra.base.vo.client.base.CBaseParam;
import com.belretra.base.vo.client.base.CBaseResult;
import com.belretra.base.vo.client.init.CApiAddressResult;
import com.belretra.base.vo.client.init.CApiAddressVO;
import com.belretra.base.vo.client.userinfo.CUserInfoResult;
import com.dalvezo.client4594.common.activity.BaseActivity;
import com.dalvezo.client4594.common.constant.AppData;
import com.dalvezo.client4594.common.constant.StaticConstant;
import com.dalvezo.client4594.common.constant.StatusConstant;
import com.dalvezo.client4594.common.controller.IResultListener;
import com.dalvezo.client4594.common.db.DBConnectManager;
import com.dalvezo.client4594.uitl.UtilFileManage;
import com.dalvezo.client4594.uitl.UtilGsonTransform;
import com.dalvezo.client4594.uitl.UtilHttp;
import com.dalvezo.client4594.uitl.UtilSPutil;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseManager extends BaseAbstractManager {

	/**
	 * Used by isConnection for the connectivity service and by getUserInfo for preferences, so it
	 * must be set before either runs.
	 */
	public BaseActivity baseActivity;

	public CBaseParam param;

	/**
	 * Read by baseHandler when each message arrives, so it must be set before any message is
	 * posted.
	 */
	public IResultListener resultListener;

	public void executePrivate(BaseActivity baseActivity, CBaseParam params, IResultListener iresultlistener) {
		try {
			this.resultListener = iresultlistener;
			this.param = params;
			this.baseActivity = baseActivity;
			// Any exception thrown by the subclass logic is caught and dropped, so no listener
			// callback fires for it.
			onExecute();
		} catch (Exception e) {

		}
	}

	/**
	 * 获取操作数据库类
	 * 
	 * @return
	 */
	public SQLiteDatabase getDBWriter() {
		return DBConnectManager.getDBWriter();
	}

	public SQLiteDatabase getDBReader() {
		return DBConnectManager.getDBReader();
	}

	/**
	 * 通过method action 从本地缓存中获取数据
	 * 
	 * @param method
	 * @return CBaseResult
	 */
	protected CBaseResult getResultLocal(String method, Class clazz) {
		CBaseResult baseResult = null;
		// Without parameters there is no user id to build the path, so null is returned and
		// nothing is reported.
		if (param == null)

			return baseResult;
		// The directory string is AppData.filePath with the user id appended, e.g. id 42 gives
		// filePath + "42", and the method name selects the file inside it.
		String contentLocal = UtilFileManage.readSDData(AppData.filePath + param.getBaseInfo().getUser_id(), method);
		try {
			baseResult = (CBaseResult) UtilGsonTransform.fromJson(contentLocal, clazz);
		} catch (Exception e) {
			// A parse failure posts a data error, which reaches the listener as onServerError, and
			// null is returned.
			baseHandler.sendEmptyMessage(StatusConstant.HandlerDataError); // 数据异常
		}

		return baseResult;
	}

	public void setResultLocal(String method, String content) {
		// Null content is skipped; param must already be set because its user id picks the
		// directory.
		if (content != null)
			UtilFileManage.writeSDData(AppData.filePath + param.getBaseInfo().getUser_id(), method, content);
	}

	/**
	 * 线上获取值
	 * 
	 * @param method
	 * @return CBaseResult
	 */
	public CBaseResult getResultWeb(String method, Class clazz) {
		CBaseResult baseResult = null;

		if (param == null) {
			return baseResult;
		}

		// get Url By method
		String url = getUrl(method);
		// An unknown method posts a URL error and returns null without touching the network.
		if (url == null) {
			baseHandler.sendEmptyMessage(StatusConstant.HandlerUrlError);
		}else{

			// user id 无效
			if (param.getBaseInfo().getUser_id() == 0 || StaticConstant.userInfoResult == null) {
				getUserInfo();
			}

			// Offline, a connection error is posted; a null HTTP response while online counts as a
			// net error instead.
			if (isConnection()) {

				String content = UtilHttp.postData(url, param);
				try {
					if (content != null) {
						baseResult = (CBaseResult) UtilGsonTransform.fromJson(content, clazz);
					} else {
						baseHandler.sendEmptyMessage(StatusConstant.HandlerNetError);
					}
				} catch (Exception e) {
					baseHandler.sendEmptyMessage(StatusConstant.HandlerDataError); // 数据异常
				}

				// These two statuses are reported through the handler, yet the parsed result is
				// still returned; any other status is left for the caller to report with
				// sendDataSuccess or sendDataFailure.
				if (baseResult != null) {
					if ("sys_error".equals(baseResult.getStatusCode())) {
						Message message = new Message();
						message.what = StatusConstant.HandlerServerError;
						Bundle bundle = new Bundle();
						// The server's status info text travels under the key data and becomes the
						// onServerError message.
						bundle.putSerializable("data", baseResult.getStatusCodeInfo());
						message.setData(bundle);
						baseHandler.sendMessage(message);
					} else if ("userInvalid".equals(baseResult.getStatusCode())) {
						baseHandler.sendEmptyMessage(StatusConstant.HandlerUserInvalid);
					}
				}
			} else {
				baseHandler.sendEmptyMessage(StatusConstant.HandlerConnectionError);
			}
		}
		return baseResult;
	}

	/**
	 * The whole result goes into the bundle as a Serializable, and onSuccess receives it when the
	 * handler runs, not before this returns.
	 */
	public void sendDataSuccess(CBaseResult baseResult) {
		{
			Message message = new Message();
			message.what = StatusConstant.HandlerSuccess;
			Bundle bundle = new Bundle();
			bundle.putSerializable("data", baseResult);
			message.setData(bundle);
			baseHandler.sendMessage(message);
		}
	}

	public void sendDataFailure(CBaseResult baseResult) {
		Message message = new Message();
		message.what = StatusConstant.HandlerFailure;
		Bundle bundle = new Bundle();
		// Only the status info text is sent, so onFailure gets a string, and baseResult must not
		// be null.
		bundle.putString("data", baseResult.getStatusCodeInfo());
		message.setData(bundle);
		baseHandler.sendMessage(message);

	}

	/**
	 * Built with the no-argument Handler constructor while the manager is constructed, so it binds
	 * to that thread's Looper; the manager must be built on a thread with a Looper, and callbacks
	 * run there even when the fetch ran on a worker thread.
	 */
	protected Handler baseHandler = new Handler() {
		public void handleMessage(Message msg) {
			Bundle data = msg.getData();
			switch (msg.what) {
			case StatusConstant.HandlerSuccess:
				resultListener.onSuccess(data.getSerializable("data"));
				break;
			case StatusConstant.HandlerFailure:
				resultListener.onFailure(data.getString("data"));
				break;
			case StatusConstant.HandlerUserInvalid:
				resultListener.onUserInvalid();
				break;
			case StatusConstant.HandlerNetError:
				resultListener.onNetError();
				break;
			case StatusConstant.HandlerUrlError:
				resultListener.onUrlError();
				break;
			case StatusConstant.HandlerServerError:
				resultListener.onServerError(data.getString("data"));
				break;
			case StatusConstant.HandlerDataError: // 数据异常错误
				// Parse failures share the server-error callback, with a fixed message saying the
				// data is abnormal.
				resultListener.onServerError("数据异常！！");
				break;
			case StatusConstant.HandlerConnectionError:
				resultListener.onConnectionError();
				break;
			default:
				super.handleMessage(msg);
				break;
			}
		}
	};


	private String getUrl(String method) {
		// Built once, on the first lookup, and then shared by every manager in the process.
		if(StaticConstant.UrlMap == null){
			// The address request carries only the base info copied from param.
			CBaseParam paramBase = new CBaseParam();
			paramBase.setBaseInfo(param.getBaseInfo());
			String urlMap=null;
			if (isConnection()) {
				// Offline, urlMap stays null; whether parsing null yields null or throws, one of
				// the fallbacks below follows.
				urlMap = UtilHttp.postData(AppData.URL_MAP_WEB, paramBase);
			}
			CApiAddressResult apiAddressResult =null;
			try {
				apiAddressResult = UtilGsonTransform.fromJson(urlMap, CApiAddressResult.class);
				// Fallback order: a successful web reply is cached in the file getApiAddress;
				// otherwise that cached file is used; if it is missing or not a success, the
				// built-in AppData.URL_MAP_DEF is parsed.
				if(apiAddressResult!=null && "success".equals(apiAddressResult.getStatusCode())){
					UtilFileManage.writeSDData(AppData.filePath, "getApiAddress", urlMap);
				}else{
					urlMap = UtilFileManage.readSDData(AppData.filePath, "getApiAddress");
					apiAddressResult = UtilGsonTransform.fromJson(urlMap, CApiAddressResult.class);
					if(apiAddressResult==null || !"success".equals(apiAddressResult.getStatusCode())){
						urlMap=AppData.URL_MAP_DEF;
						apiAddressResult = UtilGsonTransform.fromJson(urlMap, CApiAddressResult.class);
					}
				}
			}catch (Exception e) {
				// Any exception during the web or cache steps skips straight to the built-in
				// default map.
				urlMap =AppData.URL_MAP_DEF;
				apiAddressResult = UtilGsonTransform.fromJson(urlMap, CApiAddressResult.class);
			}
			
			Map<String, String> map = new HashMap<String, String>();
			// Each entry maps title to path; a repeated title keeps the last path listed.
			for (CApiAddressVO apiAddressVO:apiAddressResult.getApiAddressList()) {
				map.put(apiAddressVO.getTitle(), apiAddressVO.getPath());
			}
			StaticConstant.UrlMap = map;
		}
		// Returns null for a method absent from the map, which getResultWeb reports as a URL
		// error.
		return StaticConstant.UrlMap.get(method);

	}
	
	/**
	 * 获取用户用户信息 失败从本地获取上次用户信息
	 * 
	 * @return CUserInfoResult
	 */
	public CUserInfoResult getUserInfo() {
	    // Registration is looked up in the address map under this exact key, and its JSON is
	    // cached locally under the same name.
	    String action = "URL_AUTO_REGISGER";
		String userInfoStr = null;
		if (isConnection())
			userInfoStr = UtilHttp.postData(getUrl(action), param);
		
		CUserInfoResult userInfoResult =null;
		try {
			userInfoResult = UtilGsonTransform.fromJson(userInfoStr, CUserInfoResult.class);
		} catch (Exception e) {

		}

		// 更新userId本地
		if (userInfoResult != null && "success".equals(userInfoResult.getStatusCode()) && userInfoResult.getUserInfo() != null) {
			setResultLocal(action, userInfoStr);
			UtilSPutil.getInstance(baseActivity).setInt("UserId", userInfoResult.getUserInfo().getId());
			StaticConstant.userInfoResult = userInfoResult;
			param.getBaseInfo().setUser_id(userInfoResult.getUserInfo().getId());
		}

		// A reply with user info but a non-success status passes neither check and is returned
		// without updating anything; only a missing reply or missing user info falls back to the
		// local copy in the current id's directory.
		if (userInfoResult == null || userInfoResult.getUserInfo() == null) {
			userInfoResult = (CUserInfoResult) getResultLocal(action, CUserInfoResult.class);
			if (userInfoResult != null) {
				UtilSPutil.getInstance(baseActivity).setInt("UserId", userInfoResult.getUserInfo().getId());
				StaticConstant.userInfoResult = userInfoResult;
				param.getBaseInfo().setUser_id(userInfoResult.getUserInfo().getId());
			}
		}

		return userInfoResult;
	}
	
	protected boolean isConnection(){
		ConnectivityManager manager = (ConnectivityManager) baseActivity.getSystemService(baseActivity.CONNECTIVITY_SERVICE);
		// Counts as connected only when there is an active network and it reports itself
		// available.
		NetworkInfo networkinfo = manager.getActiveNetworkInfo();     
		return networkinfo != null && networkinfo.isAvailable();
	}
	

}
