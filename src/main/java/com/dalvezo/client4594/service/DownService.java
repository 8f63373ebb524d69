/*
 * Runs article downloads in the background. Start intents carry an action code under "MSG" and a
 * CDownLoadParam under "Param", and onStart turns them into download or pause requests on the
 * HttpDownloader singleton, with network and Wi-Fi-only checks before downloads. The downloader
 * reports back through the DownLoadListener it is given in onCreate. Each callback wraps the
 * article in a Message for the handler, which rebroadcasts it as an intent so receivers can track
 * progress. Nothing binds to the service, so requests come in as start intents and results go out
 * as broadcasts.
 */
package com.dalvezo.client4594.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.Toast;

import com.dalvezo.client4594.common.constant.SettingInfo;
import com.dalvezo.client4594.download.HttpDownloader;
import com.dalvezo.client4594.download.vo.CDownLoadParam;
import com.dalvezo.client4594.download.vo.DownloadArticleVO;
import com.dalvezo.client4594.uitl.UtilNetStatus;

import java.util.List;

public class DownService extends Service {
	/**
	 * Created in onCreate, which the Service lifecycle runs before any onStart, so the action
	 * helpers can use it without a null check.
	 */
	private HttpDownloader downloader;
	/**
	 * 更新下载信息
	 */
	public static final String BROADCAST_ACTION_PROGRESS = "com.belretra.download.progress";
	/**
	 * 完成下载信息
	 */
	public static final String BROADCAST_ACTION_COMPLETE = "com.belretra.download.complete";
	/**
	 * 开始下载
	 */
	public static final String BROADCAST_ACTION_START = "com.belretra.download.start";
	/**
	 * 错误返回
	 */
	public static final String BROADCAST_ACTION_Error = "com.belretra.download.error";

	public static final int INIT = 1;
	/**
	 * 下载中
	 */
	public static final int DOWNLOADING = 2;
	/**
	 * 暂停
	 */
	public static final int PAUSE = 3;
	/**
	 * 下载完成
	 */
	public static final int FINISH = 4;
	/**
	 * Codes read from the "MSG" start extra. onStart acts on ACTION_DOWN and ACTION_STOP only; any
	 * other value, including the default 0 when the extra is absent, does nothing.
	 */
	public static final int ACTION_DOWN = 1;
	public static final int ACTION_STOP = 2;
	public static final int ACTION_REMOVE = 3;

	public boolean isRun = false;

	private static final int HandlerStart = 1;
	private static final int HandlerProgress = 2;
	private static final int HandlerComplete = 3;
	private static final int HandlerError = 4;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	/**
	 * Each callback puts the article in a Bundle under the key "DownloadArticleVO" and hands it to
	 * the handler. The broadcast is therefore sent from the handler's thread, not from whichever
	 * thread the downloader calls on.
	 */
	public class DownLoadListener{
		public void onStart(DownloadArticleVO downloadVO){
			Message message = new Message();
			message.what = HandlerStart;
			Bundle bundle = new Bundle();
			bundle.putSerializable("DownloadArticleVO", downloadVO);
			message.setData(bundle);
			DownService.this.handler.sendMessage(message);
		}
		public void onProgress(DownloadArticleVO downloadVO){
			Message message = new Message();
			message.what = HandlerProgress;
			Bundle bundle = new Bundle();
			bundle.putSerializable("DownloadArticleVO", downloadVO);
			message.setData(bundle);
			DownService.this.handler.sendMessage(message);
		}
		public void onComplete(DownloadArticleVO downloadVO){
			Message message = new Message();
			message.what = HandlerComplete;
			Bundle bundle = new Bundle();
			bundle.putSerializable("DownloadArticleVO", downloadVO);
			message.setData(bundle);
			DownService.this.handler.sendMessage(message);
			
			// Only a fully received file is finalised: with completeSize 500 and fileSize 1000 the
			// complete broadcast still goes out, but completeDownload is not called.
			if(downloadVO.getCompleteSize() >= downloadVO.getFileSize()){
				downloader.completeDownload(downloadVO);
			}
		}
		public void onError(DownloadArticleVO downloadVO){
			Message message = new Message();
			message.what = HandlerError;
			Bundle bundle = new Bundle();
			bundle.putSerializable("DownloadArticleVO", downloadVO);
			message.setData(bundle);
			DownService.this.handler.sendMessage(message);
		}
	}
	
	/**
	 * Built when the service object is constructed, so it dispatches on the main thread's looper.
	 * Receivers get the callback's Bundle under the "Data" extra and read the article from it by
	 * the "DownloadArticleVO" key.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			Bundle bundle = msg.getData();
			int what = msg.what;
			
			Intent intent = new Intent();
			switch (what) {
				case HandlerStart:
					intent.setAction(BROADCAST_ACTION_START);
					intent.putExtra("Data", bundle);
					sendBroadcast(intent);
					break;
				case HandlerProgress:
					intent.setAction(BROADCAST_ACTION_PROGRESS);
					intent.putExtra("Data", bundle);
					sendBroadcast(intent);
					break;
				case HandlerComplete:
					intent.setAction(BROADCAST_ACTION_COMPLETE);
					intent.putExtra("Data", bundle);
					sendBroadcast(intent);
					break;
				case HandlerError:
					intent.setAction(BROADCAST_ACTION_Error);
					intent.putExtra("Data", bundle);
					sendBroadcast(intent);
					break;
				default:
					super.handleMessage(msg);
					break;
			}
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		downloader = HttpDownloader.getInstance(new DownLoadListener());
	}

	@Deprecated
	@Override
	public void onStart(Intent intent, int startId) {
		// A sticky restart can deliver a null intent; it is ignored and super.onStart is skipped
		// as well.
		if (intent != null) {
			int msg = intent.getIntExtra("MSG", 0);
			CDownLoadParam param = (CDownLoadParam) intent.getSerializableExtra("Param");
			if (msg == ACTION_DOWN) {
				downAction(param);
			} else if (msg == ACTION_STOP) {
				stopAction(param);
			}
			super.onStart(intent, startId);
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The default implementation forwards to onStart, which is where start intents are
		// actually handled.
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	private void downAction(CDownLoadParam param) {
		if (param != null && param.getDownloadArticleList() != null) {
			// The checks run in order: no connection at all, then the Wi-Fi-only setting while off
			// Wi-Fi. Either one shows a toast and drops the whole request, and a null param or
			// null article list is dropped silently.
			if (!UtilNetStatus.isHasConnection()) { // 无网络
				Toast.makeText(this, "没有网络无法下载！", Toast.LENGTH_LONG).show();
			} else if (SettingInfo.getInstance(DownService.this).isOnlyWifi_Download() && !UtilNetStatus.isWifiConnection()) {
				Toast.makeText(this, "您已经设置了仅wifi环境下，播放下载！", Toast.LENGTH_LONG).show();
			} else {
				downloader.download(param);
			}
		}
	}

	private void stopAction(CDownLoadParam param) {
		if (param != null && param.getDownloadArticleList() != null) {
			List<DownloadArticleVO> vos = param.getDownloadArticleList();
			// Pauses every article in the request's list; unlike downAction, no network check is
			// made first.
			downloader.pauseDownload(vos);
		}
	}

	private void removeAction() {

	}

	private void downLoading() {

	}
	@SuppressWarnings("unused")
	private void addTongji(String bookID, String sectionID){
	}
}
