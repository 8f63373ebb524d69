/*
 * Plays one article's audio through a single MediaPlayer, driven by start intents that carry the
 * article, an action code under "MSG", a position and a list index. Each request decrypts the
 * article's audio address and plays the book folder's local copy instead when one exists.
 * old_mp3_url remembers the source the player was last prepared with, so init and play reset and
 * re-prepare only when the address changes. State goes back to the UI as broadcasts: duration,
 * buffering, start of playback, completion and errors. The handler adds a position tick once per
 * second.
 */
package com.dalvezo.client4594.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnSeekCompleteListener;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.Toast;

import com.belretra.base.util.CryptoUitl;
import com.belretra.base.vo.client.bookinfo.CBookArticleVO;
import com.dalvezo.client4594.common.constant.AppData;
import com.dalvezo.client4594.common.constant.SettingInfo;
import com.dalvezo.client4594.uitl.UtilMD5Encryption;
import com.dalvezo.client4594.uitl.UtilNetStatus;

import java.io.File;

public class MusicService extends Service {
	private MediaPlayer mediaPlayer;
	private String mp3_url;

	private int msg;
	public int currentTime;
	private int duration;

	public static final String UPDATE_ACTION = "com.belretra.action.UPDATE_ACTION";
	public static final String MUSIC_CURRENT = "com.belretra.action.MUSIC_CURRENT";
	public static final String MUSIC_DURATION = "com.belretra.action.MUSIC_DURATION";
	public static final String MUSIC_COMPLETE = "com.belretra.action.MUSIC_COMPLETE"; // 播放完毕
	public static final String UpdateVO = "com.belretra.action.UpdateVO"; // 更新播放的item
	public static final String NetError = "com.belretra.action.NetError";
	public static final String Prepared = "com.belretra.action.Prepared";
	// startPlay播放开始，同时更新预缓冲
	public static final String StartPlay = "com.belretra.action.StartPlay";
	public static final String Preparing = "com.belretra.action.Preparing";

	public static final int PLAY_INIT = 1;
	public static final int PLAY_MSG = 2;
	public static final int PAUSE_MSG = 3;
	public static final int STOP_MSG = 4;
	public static final int CONTINUE_MSG = 5;
	public static final int PRIVIOUS_MSG = 6;
	public static final int NEXT_MSG = 7;
	public static final int PROGRESS_CHANGE = 8;
	public static final int PLAYING_MSG = 9;
	public static final int SEEKTO_MSG = 10;
	
	/**
	 * Static so getPlayPosition can report it without a service reference. It keeps its last value
	 * when a start intent omits "ListPosition".
	 */
	private static int listPosition = 0; // 用来记录下当前播放的 postion用来做通知 updateUI
	private boolean isLactionPlay = false;
	/**
	 * 记录下两次mp3地址，比较使用
	 */
	private String old_mp3_url = "";
	private CBookArticleVO bookArticleVO;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mediaPlayer = new MediaPlayer();
		// 这样主要是触发播放handler去更新seekbar和
		handler.sendEmptyMessage(1);
		old_mp3_url = "";
		mediaPlayer.setOnCompletionListener(new OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				Intent intent = new Intent();
				intent.setAction(MUSIC_COMPLETE);
				sendBroadcast(intent);
			}
		});
		// 监听声音播放过程中出现的错误; // 异常
		mediaPlayer.setOnErrorListener(new OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				switch (what) {
				// MEDIA_ERROR_SERVER_DIED has the value 100, so the inner check always holds here.
				// The player is reset and re-prepared asynchronously from the current mp3_url.
				// Returning true keeps the completion listener from firing for this error.
				case MediaPlayer.MEDIA_ERROR_SERVER_DIED: // 服务器终止了
																// ,这个应该是播放过程中出现的错误 原因是网络断了
																// 就要重连
					if (100 == what) {
						mp.reset();
						mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
						try {
							mp.setDataSource(mp3_url);
							mp.prepareAsync();// 异步模式便于更新 seekbar2

						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					break;
				default:
					break;
				}
				return true;
			}
		});
	}
	@Override
	public void onStart(Intent intent, int startId) {
		if (intent != null) {
			bookArticleVO = (CBookArticleVO) intent.getSerializableExtra("ArticleVO");
			// A start intent without "ArticleVO" is ignored entirely, so msg, currentTime and
			// listPosition keep their previous values.
			if(bookArticleVO == null){
				return;
			}
			msg = intent.getIntExtra("MSG", 0);
			currentTime = intent.getIntExtra("Progress", currentTime);
			listPosition = intent.getIntExtra("ListPosition", listPosition);
			mp3_url = bookArticleVO.getAudio();
			// 解密mp3_url
			mp3_url = CryptoUitl.decrypt(mp3_url);
			// 判断mp3_url是否为空
			if (mp3_url != null) {
				// The local copy is named by the MD5 of the decrypted address, inside a folder per
				// book id. When it exists, mp3_url becomes that path, and old_mp3_url is later
				// compared against the path rather than the remote address.
				String path = AppData.bookspath + bookArticleVO.getBid() + "/" + UtilMD5Encryption.getMd5Value(mp3_url) + ".mp3";
				File file = new File(path);
				if (file.exists()) {
					mp3_url = path;
					isLactionPlay = true;
				} else {
					isLactionPlay = false;
				}
				// 第一次先给 请求activity更新ui
				if (intent.getIntExtra("UpdateVO", -1)>= 0) { // !=-1
					Intent intent1 = new Intent();
					intent1.setAction(UpdateVO);
					intent1.putExtra("UpdateVO", listPosition);
					sendBroadcast(intent1);
				}
				if (msg == PLAY_INIT) {
					init();
				} else if (msg == PLAY_MSG) {// 播放
					play();
				} else if (msg == PAUSE_MSG) { // 暂停
					pause();
				} else if (msg == SEEKTO_MSG) {
					seekTo();
				}
			}

		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}

	// 初始化播放器。读取数据
	public void init() {
		try {
			// 初始化时候就需要 开始prepare 这样我们才知道音乐总时间
			if (!mp3_url.equals(old_mp3_url)) {
				// 初始化时候就让他都在开始位置播放
				currentTime = 0;
				mediaPlayer.reset();
				mediaPlayer.setDataSource(mp3_url);
				mediaPlayer.prepare();
				old_mp3_url = mp3_url;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Intent intent = new Intent();
		intent.setAction(MUSIC_DURATION);
		// Sent even when the source did not change or preparation threw, carrying whatever
		// getDuration returns at that point.
		duration = mediaPlayer.getDuration();
		intent.putExtra("Duration", duration);
		sendBroadcast(intent);
	}

	private void play() {
		if(mp3_url != null && mp3_url.length() != 0){
			// A new address is prepared on a worker thread. The same address goes straight to
			// startPlay, which resumes a paused player from where it stopped.
			if (!mp3_url.equals(old_mp3_url)) { // 就是这里初始化prepare的时候才能拿到duration
				// 换了歌曲
				// 1.利用缓存的地址
				// 2.判断是否有网路和用户的 账号网络
				// 3.播放错误返回msg
				new Thread() {
					@SuppressLint("ShowToast")
					public void run() {
						try {
							mediaPlayer.reset();
							// Only addresses beginning with "http:" go through the network checks
							// and buffering updates; every other address is treated as a local
							// file.
							if (mp3_url.startsWith("http:")) {
								if (!UtilNetStatus.isHasConnection()) {
									showToast("没有网络无法播放！");
									Intent intent = new Intent();
									intent.setAction(NetError);
									sendBroadcast(intent);
									return;
								}
								// 是否是仅wifi环境下播放
								else if (SettingInfo.getInstance(MusicService.this).isOnlyWifi_Download() && !UtilNetStatus.isWifiConnection()) {
									showToast("您已经设置了仅wifi环境下，播放下载！");
									Intent intent = new Intent();
									intent.setAction(NetError);
									sendBroadcast(intent);
									return;
								}
									Intent intent = new Intent();
									intent.setAction(Preparing);
									sendBroadcast(intent);
									
									// 预缓冲更新的broadcast。更新播放的背景
									mediaPlayer.setOnBufferingUpdateListener(new OnBufferingUpdateListener() {
										@Override
										public void onBufferingUpdate(MediaPlayer mp, int percent) {
											if (percent == 100) {
												// 切断引用
												mp.setOnBufferingUpdateListener(null);
											}
											// 模糊的更新 预计此时的缓冲进度。
											Intent intent = new Intent();
											intent.setAction(UPDATE_ACTION);
											duration = mediaPlayer.getDuration();
											// The division runs before the multiplication: with a
											// duration of 245000 ms and 40 percent buffered, it
											// reports 2450 * 40 = 98000 ms.
											intent.putExtra("BufferPosition", (duration / 100) * percent);
											sendBroadcast(intent);
										}
									});
							} else {
								// 本地文件，预缓冲直接为总时长
								Intent intent = new Intent();
								intent.setAction(UPDATE_ACTION);
								duration = mediaPlayer.getDuration();
								intent.putExtra("BufferPosition", duration);
								sendBroadcast(intent);
							}
							// Recorded before setDataSource. Setting it to null in the catch makes
							// the next play call try this address again instead of going straight
							// to startPlay.
							old_mp3_url = mp3_url;
							mediaPlayer.setDataSource(mp3_url);
							// 这里开始开始准备
							mediaPlayer.prepare();
							startPlay();
						} catch (Exception e) {
							// 出错按网络错误处理
							old_mp3_url = null;
							Intent intent = new Intent();
							intent.setAction(NetError);
							sendBroadcast(intent);
						}
					};
				}.start();
			} else {// 如果是同一首歌直接开始播放
				startPlay();
			}
		}
	}

	private void seekTo() {
		// currentTime holds this request's "Progress" extra, or the previous value, which init
		// resets to 0 when it switches address.
		mediaPlayer.seekTo(currentTime);
		mediaPlayer.setOnSeekCompleteListener(new OnSeekCompleteListener() {
			@Override
			public void onSeekComplete(MediaPlayer mp) {
				// Playback restarts only after the seek lands, and the listener removes itself so
				// it fires once per seekTo call.
				startPlay();
				mediaPlayer.setOnSeekCompleteListener(null);
			}
		});
		
	}

	private void startPlay() {
		int netStatus;
		// NetStates sent to receivers: 0 for a local file, 1 when on Wi-Fi, 2 otherwise.
		if (isLactionPlay) {
			netStatus = 0;
		} else if (UtilNetStatus.isWifiConnection()) {
			netStatus = 1;
		} else {
			netStatus = 2;
		}
		mediaPlayer.start();
		Intent intent = new Intent();
		intent.setAction(StartPlay);
		intent.putExtra("currentTime", mediaPlayer.getCurrentPosition());
		intent.putExtra("ListPosition", listPosition);
		intent.putExtra("NetStates", netStatus);
		intent.putExtra("Duration", mediaPlayer.getDuration());
		sendBroadcast(intent);
	}

	// 后台线程不能弹Toast，交给主线程
	private void showToast(final String text) {
		handler.post(new Runnable() {
			public void run() {
				Toast.makeText(MusicService.this, text, Toast.LENGTH_LONG).show();
			}
		});
	}

	// 暂停播放
	private void pause() {
		// A stopped or already paused player is left alone, and currentTime is not updated from
		// the pause point.
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
		}
	}

	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				if (mediaPlayer != null) {
					int currentTime = mediaPlayer.getCurrentPosition();
					// A position of 0 is not reported, so nothing is sent until playback has moved
					// forward.
					if (currentTime != 0) { // currentTIme 位置
						Intent intent = new Intent();
						intent.setAction(MUSIC_CURRENT);
						intent.putExtra("currentTime", currentTime);
						sendBroadcast(intent);
					}
					// The tick reschedules only while mediaPlayer exists, so setting it to null in
					// onDestroy ends the loop at the next tick.
					handler.sendEmptyMessageDelayed(1, 1000);
				}
			}
		}

	};

	@Override
	public void onDestroy() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	public static int getPlayPosition() {
		return listPosition;
	}

}
