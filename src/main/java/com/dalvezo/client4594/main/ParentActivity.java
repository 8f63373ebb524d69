/*
 * Hosts child activities inside one window through LocalActivityManager. It keeps a stack of their
 * classes in mActivityList, and the last entry is the one shown in the body layout. mStartActivity
 * pushes or re-shows a class. The back key is intercepted so onMyGoBack pops that stack,
 * destroying the popped activity and showing the new top, or offers an exit dialog at the bottom.
 * startCloseTime runs a minute-by-minute countdown that broadcasts the remaining time and pauses
 * MusicService when it reaches zero.
 */
package com.dalvezo.client4594.main;

import android.annotation.SuppressLint;
import android.app.ActivityGroup;
import android.app.AlertDialog;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belretra.base.vo.client.bookinfo.CBookArticleVO;
import com.belretra.base.vo.client.userinfo.CUserInfoResult;
import com.dalvezo.client4594.R;
import com.dalvezo.client4594.book.BookInfoActivity;
import com.dalvezo.client4594.common.constant.AppData;
import com.dalvezo.client4594.service.MusicService;
import com.dalvezo.client4594.uitl.AppUtil;
import com.dalvezo.client4594.uitl.UtilSPutil;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @Description:核心的Activity 宿主Activity 所有的Activity子（容器）Activity在此展示
 */
@SuppressLint("CutPasteId")
public class ParentActivity extends ActivityGroup {

	private Context context;

	private int bookID;
	private int currentArticleID = -1;// 当前在线播放的书的章节
	private LocalActivityManager activityManager;
	private LinkedList<Class> mActivityList;

	private LinearLayout footerLaout; // 底部标志
	private LinearLayout bodyLaout;// 主题显示内容
	private FrameLayout bodyLaout2; // 主题显示内容

	/**
	 * Public so other code can set it; startCloseTime sends it to MusicService along with the
	 * pause request.
	 */
	public CBookArticleVO currentArticleVO; // 当前播放的书的章节内容
	private LinearLayout miniplay_toscreen; // 小播放界面的点击事件
	private TextView miniplay_articlename; // 正在播放的名字
	private TextView miniplay_bookname; // 当前播放的书
	private ImageView miniplay_bookimage; // 播放界面的书的图片
	private ProgressBar miniplay_progressBar; // 在线进度条
	// 在线播放小界面
	private ImageView miniplay_playbutton; // 播放/暂停图片
	private ImageView miniplay_nextbutton; // 下一首图片
	private LinearLayout miniplay_playbutton_ll; // 播放/暂停控制
	private LinearLayout miniplay_nextbutton_ll; // 下一首控制
	
	private ProgressBar miniplay_playload;

	private LinearLayout miniplay_lastseektimeLayout; // 上一次播放书的信息
	private TextView miniplay_lastseektime; // 上一次播放的位置时间

	/**
	 * Static, so it is shared by all instances. It is set to the current time in onCreate and
	 * onStop, and to 0 in onResume.
	 */
	private static long ctime = -1;

	// 添加一个一级标题
	private View vTitle;
	private View viewLeft;
	private Class threeClass;
	private Class mainClass;
	private Timer timer;
	public ViewGroup mViewLayout;
	public TextView title_name;
	private View[] title_index;
	// 底部小标志
	private TextView tv_message;
	private ImageView play_animtion; // 列表界面播放按钮动画
	private GestureDetector mGestureDetector = null;
	private ImageView iv_message;

	// 添加侧边栏
	private RelativeLayout rl_left_kubi;
	private RelativeLayout rl_left_card;
	private RelativeLayout rl_left_integral;

	private TextView tv_left_level;
	private TextView tv_left_kubi_show;
	private TextView tv_left_card_show;
	private TextView tv_left_integral_show;
	private TextView tv_uid_notice;

	// 添加登录
	private TextView tv_login;
	private ImageView iv_login;
	// 标题栏
	private LinearLayout headerLayout;

	// 添加2g/3g标示
	private TextView tv_3g_image;
	// 添加wifi标示
	private TextView tv_wifi_image;
	private FrameLayout fl_wifi;

	private CUserInfoResult cUserInfoResult;

	private TextView tv_left_uid;
	private String[] strings;
	private Bitmap headimagebmp;
	private LinearLayout ll_title_left;
	private LinearLayout ll_title_right;
	private ImageView iv_headimage_default;
	private LinearLayout clearBn;
	private ImageView iv_level_v;
	private ImageView iv_level_c;

	private long lasttime = -1;

	/**
	 * @Description: 第一次进入程序
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_parent_screen);
		this.context = this;
		
		// The book id and article id from the launching intent, each defaulting to -1, are
		// forwarded to the first child. The key keeps the spelling "acrticleID", which
		// WelcomeActivity also uses.
		final Intent intent = getIntent();
		
		Bundle bundle = new Bundle();
		bookID = intent.getIntExtra("bookID", -1);
		bundle.putInt("bookID", bookID);
		bundle.putInt("acrticleID", intent.getIntExtra("acrticleID", -1));
		activityManager = getLocalActivityManager();
		mActivityList = new LinkedList<Class>();
		// init must run before any mStartActivity call, because that method clears and fills
		// bodyLaout.
		init();

		ctime = System.currentTimeMillis();

		// 添加一个一级标题
		showtitle();

		// The saved home page index is read and written back unchanged, then passed on.
		int cpage = UtilSPutil.getInstance(this).getInt("home");
		UtilSPutil.getInstance(this).setInt("home", cpage);
		mStartHomePage(cpage);

		// 收集用户数据
		MobclickAgent.updateOnlineConfig(this);
		MobclickAgent.setDebugMode(false);

		toPlayScreen();
		
		// BookInfoActivity becomes the first entry on mActivityList; while it is the only one,
		// back opens the exit dialog.
		mStartActivity(BookInfoActivity.class, true, bundle);
	}
	public void init() {
		bodyLaout = (LinearLayout) findViewById(R.id.parent_body);
		footerLaout = (LinearLayout) findViewById(R.id.parent_footer);
	}

	//跳到列表界面
	private void toPlayScreen() {
	}
	

	public void mStartHomePage(int cpage) {

	}

	public void showtitle() {

	}
	

	/**
	 * Ends the whole process at once rather than finishing activities one by one.
	 */
	public void myExit() {
		try {
			System.exit(0);
		} finally {
		}
	}

	protected void onStart() {
		super.onStart();
	}

	protected void onResume() {
		showtitle();
		ctime = 0;
		super.onResume();
	}

	protected void onPause() {
		super.onPause();
	}

	protected void onStop() {
		ctime = System.currentTimeMillis();
		super.onStop();
	}

	protected void onDestroy() {
		super.onDestroy();
	}

	public void hideFooterLaout() {
		footerLaout.setVisibility(View.GONE);
	}

	
	public void showFooterLaout() {
		footerLaout.setVisibility(View.VISIBLE);
	}

	/**
	 * @Description:再次启动时按保存的首页重新显示
	 */
	protected void onNewIntent(final Intent intent) {
		super.onNewIntent(intent);
		int cpage = UtilSPutil.getInstance(this).getInt("home");
		mStartHomePage(cpage);
	}

	/**
	 * @Description:点击菜单切换内容
	 * @param toClass
	 * @param isAddToList
	 * @param bundle
	 */
	public void mStartActivity(Class<?> toClass, boolean isAddToList, Bundle bundle) {
		Intent intent = new Intent(this, toClass);

		// Removing before adding keeps each class once and moves it to the end: with [A, B, C],
		// starting A gives [B, C, A].
		if (isAddToList && mActivityList != null) {
			mActivityList.remove(toClass);
			mActivityList.add(toClass);
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// The previous child's view is cleared first so the body holds only the new one.
		bodyLaout.removeAllViews();

		// 添加参数
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		// The class name is the LocalActivityManager id, the same id destroyActivityById later
		// uses.
		Window window = activityManager.startActivity(toClass.getName(), intent);
		View view = window.getDecorView();
		ViewGroup.LayoutParams tempParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		bodyLaout.addView(view, tempParams);
	}

	/**
	 * @Description:返回的快捷键 第二个activity开始执行此方法
	 */

	public void backLaterScreen() {
		// Only an ACTION_DOWN is sent, which is the one case dispatchKeyEvent handles itself.
		KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		dispatchKeyEvent(event);
	}

	/**
	 * @Description:实现返回键
	 */
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Every other key, and the back key's ACTION_UP, gets default handling; only back
		// ACTION_DOWN is consumed here.
		if (event.getKeyCode() != KeyEvent.KEYCODE_BACK 
				|| event.getAction() == KeyEvent.ACTION_UP) {
			return super.dispatchKeyEvent(event);
		}
		getCurrentActivity();
		onMyGoBack();
		return true;
	}

	/**
	 * Time the exit dialog was last shown. It starts at -1, so the first back press at the bottom
	 * always shows the dialog.
	 */
	long lastTime = -1;

	public void onMyGoBack() {
		int size = mActivityList.size();
		long thisTime = System.currentTimeMillis();
		if (size == 1) {
			// Presses closer than 800 ms to the last shown dialog are ignored. After one at 1000
			// ms, a press at 1500 ms does nothing, while one at 1900 ms shows the dialog again.
			if (thisTime - lastTime >= 800) {
				lastTime = thisTime;
				showupDialog();
				return;
			}
		} else {
			// With [A, B, C], C is destroyed and B is redisplayed. The order is unchanged because
			// isAddToList is false.
			removeCrrentActivity(mActivityList.getLast());

			if (--size > 0) {
				mStartActivity(mActivityList.getLast(), false, null);
			}
		}
	}

	/**
	 * @Description:销毁第一层的Activity
	 */
	public void removeCrrentActivity(Class toClass) {
		// Nothing happens for a class not on the stack, so destroyActivityById is only called for
		// ids this stack tracks.
		if (mActivityList != null && mActivityList.contains(toClass)) {
			mActivityList.remove(toClass);
			destroyActivityById(toClass.getName()); 
		}
	}

	/*
	 * 销毁Activity并通过反射清除LocalActivityManager中残留的记录，避免Activity泄漏
	 */
	boolean destroyActivityById(String id) {
		boolean isSuccess = true ;
		LocalActivityManager mgr = activityManager ;
		if (mgr != null) {
			mgr.destroyActivity(id, false);			
			// Any reflection failure, such as a field absent on the running platform, is only
			// printed and the method still returns true. False means only that there was no
			// manager.
			try {
				Field _activitiesField = LocalActivityManager.class.getDeclaredField("mActivities");
				if (_activitiesField != null) {
					_activitiesField.setAccessible(true);
					@SuppressWarnings("unchecked")
					Map<String, Object> activities = (Map<String, Object>) _activitiesField.get(mgr);
					if (activities != null) {
						activities.remove(id);
					}
					Field _activityArrayField = LocalActivityManager.class.getDeclaredField("mActivityArray");
					if (_activityArrayField != null) {
						_activityArrayField.setAccessible(true);
						@SuppressWarnings("unchecked")
						ArrayList<Object> list = (ArrayList<Object>) _activityArrayField.get(mgr);
						if (list != null ) {
							for (Object record: list) {
								Field _idField = record.getClass().getDeclaredField("id");
								if (_idField  != null) {
									_idField.setAccessible(true);
									String _id = (String) _idField.get(record);
									if (id.equals(_id)) { 
										// Stopping right after the removal avoids going on
										// iterating a list that was just changed, which could
										// throw ConcurrentModificationException.
										list.remove(record);
										break;

									}
								}
							}
						}						
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} 
		} else {
			isSuccess = false ;
		}
		return isSuccess ; 
	}
	

	public void showupDialog() {
		new AlertDialog.Builder(this).setTitle("提示").setMessage("更多精彩尽在酷听听书")
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						setResult(RESULT_OK);
						// AppUtil.isBelretraExist returns a version name or null. The hard-coded
						// version opens the app without a book id, any other version gets bookID,
						// and every path then exits the process.
						String versionName = AppUtil.isBelretraExist(context);
						if (versionName != null) {
							if (versionName.equals("3.1.4")) {
								AppUtil.openBelretraAPP(context);
								myExit();
							} else {
								AppUtil.openBelretraAPP(context, bookID);
								myExit();
							}
						} else {
							myExit();
						}
					}

				})

				.setNeutralButton("隐藏", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						Intent i = new Intent(Intent.ACTION_MAIN);
						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						i.addCategory(Intent.CATEGORY_HOME);
						// This second setFlags replaces the first, so the final flags are NEW_TASK
						// and RESET_TASK_IF_NEEDED. The home screen comes forward while this task
						// keeps running.
						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
						startActivity(i);
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
					}
				}).show();
	}

	/**
	 * 启动关闭时间
	 * 
	 * @param time
	 *            单位分钟 剩余时间，-1表示取消
	 */
	public void startCloseTime(final int time) {
		// -1 cancels any running countdown and broadcasts -1 as the time.
		if (time == -1) {
			if (timer != null) {
				timer.cancel();
			}
			Intent mIntent = new Intent(AppData.closeReceiver);
			mIntent.putExtra("time", time);
			sendBroadcast(mIntent);
			return;
		}
		// Minutes become milliseconds, so 2 gives 120000. The int holds time only up to 35791
		// minutes before overflowing.
		final int totalMillis = time * 60 * 1000;
		
		TimerTask timerTask = new TimerTask() {
			private int i = totalMillis;					
			
			private boolean isFirst = true;
			
			@Override
			public void run() {
				// The first run, 1 ms after scheduling, broadcasts the full amount; each later
				// run, one minute apart, subtracts 60000 first. For 2 minutes the broadcasts are
				// 120000, 60000 and 0.
				if (isFirst){
					isFirst = false ;
				} else {
					i -= 60000;
				}
				Intent mIntent = new Intent(AppData.closeReceiver);
				mIntent.putExtra("time", i);
				sendBroadcast(mIntent);
				// Only an exact zero stops the timer, so time 0 pauses on the first run and other
				// negative values never reach it. The AppData close flags are reset before the
				// pause request goes to MusicService.
				if (i == 0) {
					AppData.time_arrive_close = false;
					AppData.time_close_type = 0;
					AppData.COLSE_TYPE_VALUE = 0;
					Intent intent = new Intent(ParentActivity.this, MusicService.class);
					intent.putExtra("MSG", MusicService.PAUSE_MSG);
					intent.putExtra("ArticleVO", currentArticleVO);
					startService(intent);
					timer.cancel();
				}
			}
		};
		// A countdown that is already running is cancelled, so only the new timer keeps
		// broadcasting.
		if (timer != null) {
			timer.cancel();
		}
		// The timer runs on a daemon thread, so it does not keep the process alive.
		timer = new Timer(true);
		timer.schedule(timerTask, 1, 60000);
	}
}
