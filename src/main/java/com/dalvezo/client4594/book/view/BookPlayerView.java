/*
 * Player panel for the sections of one book. It inflates the playback layout into itself and wires
 * up the buttons and the seek bar. Each user action becomes an Intent to MusicService carrying a
 * MSG code, the seek bar progress and the current article. The service answers through broadcasts
 * that PlayerReceiver turns into seek bar moves, loading, playing or paused button states, and
 * advancing to the next section when one finishes. The shared state is the book VO, the current
 * article, listPosition and currentTime in milliseconds, which are mirrored into the hosting
 * BookInfoActivity. updatePlayScreen must run before any section navigation, and onStopReceive
 * must be called to undo the receiver registration done in the constructor.
 */
package com.dalvezo.client4594.book.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.belretra.base.vo.client.bookinfo.CBookArticleVO;
import com.belretra.base.vo.client.bookinfo.CBookInfoVO;
import com.dalvezo.client4594.R;
import com.dalvezo.client4594.book.BookInfoActivity;
import com.dalvezo.client4594.common.constant.AppData;
import com.dalvezo.client4594.common.view.PayToastDialog;
import com.dalvezo.client4594.service.MusicService;
import com.dalvezo.client4594.uitl.AppUtil;
import com.dalvezo.client4594.uitl.UtilDateFormat;
import com.dalvezo.client4594.uitl.UtilSPutil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;
import com.nostra13.universalimageloader.core.process.GaussianBlurProcessor;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.SinaSsoHandler;

/**
 * 
 * 播放器View
 * 播放器的功能都集中在这里 
 * */
public class BookPlayerView extends LinearLayout{
	
	/**------------播放界面控件------------*/
	private CBookArticleVO currentArticleVO;	//当前正在播放音频对应VO
	/**
	 * Its range is in milliseconds: the max is the article duration in seconds times 1000, or the
	 * Duration extra from a StartPlay broadcast.
	 */
	private SeekBar sb_play_seekbar;	//进度条
	private TextView tv_play_seektime; // 播放时间拖动
	private TextView tv_paly_totlaltime; // 总共播放时间
	private TextView tv_play_articlename; // 播放文章名
	private TextView tv_play_anchor; // 主播名称
	private TextView tv_play_author; //  作者名
	private ImageView iv_play_bookimage; // 书籍图片
	private ImageView iv_playview_background; // 模糊背景
	private ImageView iv_play_share;//分享
	private ImageView iv_play_last15; // 上15s功能
	private ImageView iv_play_last; // 上一章
	private ImageView iv_play_playpush; // 播放暂停功能
	private ImageView iv_play_next; // 下一章
	private ImageView iv_play_next15; //下15s
	private ProgressBar pb_play_loading;//转菊花
	private TextView netStatesImage;//网络状态
	private BookInfoActivity bookInfoActivity;
	

 	/**------------动态广播------------*/
	private PlayerReceiver playerReceiver;

 	/**------------播放控制变量------------*/
	private CBookInfoVO bookInfo;
	/**
	 * Set only by playStatus and pauseStatus, and read by the play/pause button to choose between
	 * play() and pause().
	 */
	private boolean isPlaying;	// 判断当前是否正在播放
	/**
	 * Last known playback position in milliseconds, updated from MUSIC_CURRENT and StartPlay
	 * broadcasts and by the 15 second skip buttons and seek drags.
	 */
	private int currentTime = 0; // 当前播放进度
	/**
	 * Index into bookInfo's article list, kept within bounds by checkedPosition whenever it comes
	 * from a broadcast.
	 */
	private int listPosition = 0; //当前播放在ArticleArray中的位置
	
	public static String SHARE_PATH = "http://m.audiobook.example/index.php?act=list_detail&bookId=";
	//分享
	private UMSocialService mController;
	
	private View playScreen;
	
	/**
	 * Because inflate is given this as the root and attaches to it, the returned playScreen is
	 * this view itself. The eight actions filtered here match the branches handled in
	 * PlayerReceiver.onReceive.
	 */
	public BookPlayerView(BookInfoActivity context) {
		super(context);
		this.bookInfoActivity = context;
		playScreen = LayoutInflater.from(context).inflate(R.layout.book_viewpage_player, this);
		initPlayScreen();
		initPlayViewClickListener();
		playerReceiver = new PlayerReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.belretra.action.Prepared");
		filter.addAction("com.belretra.action.UPDATE_ACTION");
		filter.addAction("com.belretra.action.MUSIC_CURRENT");
		filter.addAction("com.belretra.action.Preparing");
		filter.addAction("com.belretra.action.MUSIC_COMPLETE");
		filter.addAction("com.belretra.action.StartPlay");
		filter.addAction("com.belretra.action.UpdateVO");
		filter.addAction("com.belretra.action.NetError");
		context.registerReceiver(playerReceiver, filter);
		// This assignment survives because field initializers, including the false on
		// isRegisterReceiver below, run before the constructor body.
		isRegisterReceiver = true;
	}
	
	/**
	 * Guards onStopReceive so the receiver is unregistered at most once.
	 */
	private boolean isRegisterReceiver = false;
	/**
	 * 初始化播放界面控件
	 * */
	private void initPlayScreen(){
		// 初始化UI
		tv_play_articlename = (TextView) playScreen.findViewById(R.id.tv_playview_playscreen_article_name); // 播放文章名
		tv_play_anchor = (TextView) playScreen.findViewById(R.id.tv_playview_playscreen_anchor);	//主播名称
		tv_play_author = (TextView) playScreen.findViewById(R.id.tv_playview_playscreen_author); // 作者
		iv_play_bookimage = (ImageView) playScreen.findViewById(R.id.iv_playview_playscreen_bookimage); // 书籍图片
		iv_playview_background = (ImageView) playScreen.findViewById(R.id.iv_playview_playscreen_bookimage_full); // 书籍模糊背景
		
		iv_play_share = (ImageView) playScreen.findViewById(R.id.iv_playview_playscreen_share);	//分享

		tv_play_seektime = (TextView) playScreen.findViewById(R.id.tv_playview_playscreen_seektime); // 播放时间拖动
		sb_play_seekbar = (SeekBar) playScreen.findViewById(R.id.sb_playview_playscreen_seekbar); // 进度条
		pb_play_loading = (ProgressBar) playScreen.findViewById(R.id.pb_play_loading);// 缓冲进度
		tv_paly_totlaltime = (TextView) playScreen.findViewById(R.id.tv_playview_playscreen_totaltiem); // 总共播放时间
		iv_play_last15 = (ImageView) playScreen.findViewById(R.id.iv_playview_playscreen_last15); // 上15s功能
		iv_play_last = (ImageView) playScreen.findViewById(R.id.iv_playview_playscreen_last); // 上一章
		iv_play_playpush = (ImageView) playScreen.findViewById(R.id.iv_playview_playscreen_play_push); // 播放暂停功能
		iv_play_next = (ImageView) playScreen.findViewById(R.id.iv_playview_playscreen_next); // 下一章
		iv_play_next15 = (ImageView) playScreen.findViewById(R.id.iv_playview_playscreen_next15); // 下15s
		// Looked up on this rather than playScreen, which works because the two are the same
		// object.
		netStatesImage = (TextView) findViewById(R.id.tv_playview_playscreen_playchannel); //播放网络状态
	}
	
	/**
	 * 初始化播放界面点击事件
	 * */
	public void initPlayViewClickListener(){
		PlayOnClickListener clickListener = new PlayOnClickListener();
		//分享
		iv_play_share.setOnClickListener(clickListener);
		iv_play_last15.setOnClickListener(clickListener);
		iv_play_last.setOnClickListener(clickListener);
		iv_play_playpush.setOnClickListener(clickListener);
		iv_play_next.setOnClickListener(clickListener);
		iv_play_next15.setOnClickListener(clickListener);
		// Clicks on all five buttons and the share icon go to one listener that switches on the
		// view id.
		sb_play_seekbar.setOnSeekBarChangeListener(new SeekBarChangeListener());
	}
	
	/**
	 * 更新播放界面UI
	 * */
	public void updatePlayScreen(CBookInfoVO bookInfo){
		// Stored even when null, so later navigation reads whatever book was passed last.
		this.bookInfo = bookInfo;
		if(bookInfo != null){
			// The same cover URL is loaded twice: rounded for the cover view and Gaussian-blurred,
			// stretched with FIT_XY, for the full background.
			bookInfoActivity.imageLoader.displayImage(bookInfo.getBook_img(), iv_play_bookimage, new DisplayImageOptions.Builder()
			.displayer(new RoundedBitmapDisplayer(2200)).build());
			
			BitmapProcessor gaussianBlurProcessor = new GaussianBlurProcessor();
			iv_playview_background.setScaleType(ImageView.ScaleType.FIT_XY);
			bookInfoActivity.imageLoader.displayImage(bookInfo.getBook_img(), iv_playview_background,
			new DisplayImageOptions.Builder()
			.preProcessor(gaussianBlurProcessor).build());
			if(bookInfo.getBookArticleVOList() != null){
				// Always resets the panel to the first article, so a non-null list is assumed to
				// hold at least one entry.
				CBookArticleVO articleVO = bookInfo.getBookArticleVOList().get(0);
				setCurrentArticleVO(articleVO);
			}
		}
	}
	
	/**
	 * Pushes the article into the parent activity and refreshes its section list so the
	 * highlighted row follows playback. bookInfo must already be set when the article is non-null,
	 * because anchor, author and book id are read from it.
	 */
	public void setCurrentArticleVO(CBookArticleVO currentArticleVO) {
		this.currentArticleVO = currentArticleVO;
		bookInfoActivity.mParent.currentArticleVO = currentArticleVO;
		if(currentArticleVO != null){
			tv_play_anchor.setText("播音：" + bookInfo.getAnchor());
			tv_play_author.setText("作者：" + bookInfo.getBook_author());
			tv_paly_totlaltime.setText(UtilDateFormat.transformToTimeStr(currentArticleVO.getDuration() * 1000));
			// Durations are in seconds and are scaled to milliseconds. For example, 300 s gives a
			// max of 300000 and a total time label built from 300000.
			sb_play_seekbar.setMax(currentArticleVO.getDuration() * 1000);
			
			//设置被选中的booklID、articleID
			bookInfoActivity.bookID = bookInfo.getBook_id();
			tv_play_articlename.setText(currentArticleVO.getSection_title());
			bookInfoActivity.acrticleID = currentArticleVO.getId();
			bookInfoActivity.sectionList.notifyDataSetChanged();
		}
	}


	
	public void setBookInfo(CBookInfoVO bookInfo) {
		this.bookInfo = bookInfo;
	}

	/**
	 * 自定义Receiver接收发送过来的信息
	 * */
	public class PlayerReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if(action.equals("com.belretra.action.MUSIC_CURRENT")){
				currentTime = intent.getIntExtra("currentTime", 0);
				// A position at or beyond the current max is ignored, so the thumb never jumps
				// past the end.
				if(currentTime < sb_play_seekbar.getMax()){
					sb_play_seekbar.setProgress(currentTime);
				}
			}else if(action.equals("com.belretra.action.Preparing")){
				preparedStatus();
			}else if(action.equals("com.belretra.action.UpdateVO")){
				// An out-of-range index in the extra keeps the current position, and the view then
				// re-renders the article at listPosition.
				listPosition = checkedPosition(intent.getIntExtra("UpdateVO", listPosition));
				//更新界面信息
				updataView();
			}else if(action.equals("com.belretra.action.UPDATE_ACTION")){
				int position = intent.getIntExtra("BufferPosition", 0);
				sb_play_seekbar.setSecondaryProgress(position);
			}else if(action.equals("com.belretra.action.Prepared")){
				preparedCompleteStatus();
			}else if(action.equals("com.belretra.action.StartPlay")){
				currentTime = intent.getIntExtra("currentTime", 0);
				listPosition = checkedPosition(intent.getIntExtra("ListPosition", listPosition));
				int netState = intent.getIntExtra("NetStates", 0);
				// NetStates 0, 1 and any other value select three different network drawables,
				// with other values falling to the last one.
				if(netState == 0){
					netStatesImage.setBackgroundResource(R.drawable.network_status_location);
				}else if(netState == 1){
					netStatesImage.setBackgroundResource(R.drawable.network_status_wifi);
				}else{
					netStatesImage.setBackgroundResource(R.drawable.network_status_3g);
				}
				int duration = intent.getIntExtra("Duration", -1);
				// The max is only replaced when the reported duration exceeds the position, so a
				// missing Duration, which defaults to -1, keeps the article-based max.
				if(duration > currentTime){
					sb_play_seekbar.setMax(duration);
				}
				sb_play_seekbar.setProgress(currentTime);
				playStatus();
			}else if(action.equals("com.belretra.action.NetError")){
				pause();
			}else if(action.equals("com.belretra.action.MUSIC_COMPLETE")){
				pause();
				// When time_close_type is 2, each completed section increments
				// close_sections_played. Once the count reaches the shutdownBySectionsCount entry
				// chosen by COLSE_TYPE_VALUE, the stop settings are reset and playback stays
				// paused instead of advancing.
				if(AppData.time_close_type == 2 && ++AppData.close_sections_played >= AppData.shutdownBySectionsCount[AppData.COLSE_TYPE_VALUE]){
					AppData.time_arrive_close = false;
					AppData.time_close_type = 0;
					AppData.COLSE_TYPE_VALUE = 0;
					return;
				}
				playNextSection();
			}
		}
	}
	
	/**
	 * 点击事件监听
	 * 
	 * */
	private class PlayOnClickListener implements View.OnClickListener{
		@SuppressLint("NewApi")
		@Override
		public void onClick(View v) {
			int vID = v.getId();
			switch (vID) {
				case R.id.iv_playview_playscreen_share: {
					if (bookInfo != null) {
						// The share text ends with SHARE_PATH followed by the book id, and the
						// cover URL is attached as the image.
						mController = UMServiceFactory.getUMSocialService(
								"com.umeng.share", RequestType.SOCIAL);
						// 设置分享内容
						mController
								.setShareContent("分享来自好玩应用【悦声书苑】的有声小说《"
										+ bookInfo.getBook_name()
										+ "》,来试听一下吧~ 亲们!   "
										+ SHARE_PATH
										+ bookInfo.getBook_id()
										+ "     悦声书苑！");

						// 设置分享图片，参数2为图片的url地址
						mController.setShareMedia(new UMImage(bookInfoActivity,
								bookInfo.getBook_img()));

						mController.getConfig()
								.setSsoHandler(new SinaSsoHandler());
						// Five platforms are removed and the remaining order starts with SINA,
						// QZONE, TENCENT and EMAIL.
						mController.getConfig().removePlatform(SHARE_MEDIA.RENREN);
						mController.getConfig().removePlatform(SHARE_MEDIA.SMS);
						mController.getConfig().removePlatform(SHARE_MEDIA.DOUBAN);
						mController.getConfig().removePlatform(SHARE_MEDIA.WEIXIN);
						mController.getConfig().removePlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
						mController.getConfig().setPlatformOrder(
								SHARE_MEDIA.SINA, SHARE_MEDIA.QZONE,
								SHARE_MEDIA.TENCENT, SHARE_MEDIA.EMAIL);
						mController.openShare(bookInfoActivity, false);
					}
					break;
				}
				case R.id.iv_playview_playscreen_last15:
					// Clamped at zero. For example, 10000 ms gives 0, while 40000 ms gives 25000.
					if(currentTime - 15 * 1000 < 0){
						currentTime = 0;
					}else{
						currentTime = currentTime - 15 * 1000;
					}
					sb_play_seekbar.setProgress(currentTime);
					// The spinner is shown before the seek request so the UI waits for the
					// service's Prepared or StartPlay broadcast.
					preparedStatus();
					seekTo();
					break;
				case R.id.iv_playview_playscreen_last:
					playLastSecton();
					break;
				case R.id.iv_playview_playscreen_play_push:
					//暂停和开始播放
					if(!isPlaying){
						preparedStatus();
						play();
					}else{
						pause();
					}
					break;
				case R.id.iv_playview_playscreen_next:
					playNextSection();
					break;
				case R.id.iv_playview_playscreen_next15:
					// Clamped to one second before the end. With a 300 s article, 290000 + 15000
					// exceeds 300000, so the position becomes 299000.
					if(currentTime + 15 * 1000 > currentArticleVO.getDuration() * 1000){
						currentTime = currentArticleVO.getDuration() * 1000 - 1000;
					}else{
						currentTime = currentTime + 15 * 1000;
					}
					sb_play_seekbar.setProgress(currentTime);
					preparedStatus();
					seekTo();
					break;
			}
		}
	}
	
	//进度条拖动监听事件
	private class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener{
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			// Runs for programmatic changes as well as drags, so broadcast updates also refresh
			// the time label.
			tv_play_seektime.setText(UtilDateFormat.transformToTimeStr(seekBar.getProgress()));
		}
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {}
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			// The position is committed only when the drag ends, which sends a single seek request
			// per drag.
			currentTime = sb_play_seekbar.getProgress();
			preparedStatus();
			seekTo();
		}
	}
	
	/**********************************内部执行代码区*************************************************/
	/**
	 * 校验章节位置，超出章节列表范围时保持当前位置
	 * */
	private int checkedPosition(int position){
		// For example, with 5 articles and listPosition 2, position 7 or -1 returns 2 and position
		// 4 returns 4.
		if(bookInfo == null || bookInfo.getBookArticleVOList() == null){
			return listPosition;
		}
		if(position < 0 || position >= bookInfo.getBookArticleVOList().size()){
			return listPosition;
		}
		return position;
	}
	
	/**
	 * 更新UI界面
	 * */ 
	private void updataView(){
		// Relies on listPosition having been validated against the same list.
		CBookArticleVO articleVO = bookInfo.getBookArticleVOList().get(listPosition);
		setCurrentArticleVO(articleVO);
	}
	
	/**
	 * 拖动进度条
	 * */
	private void seekTo(){
		Intent playIntent = new Intent(bookInfoActivity, MusicService.class);
		playIntent.putExtra("MSG", MusicService.SEEKTO_MSG);
		// The service receives the seek bar position in milliseconds together with the article it
		// applies to.
		playIntent.putExtra("Progress", sb_play_seekbar.getProgress());
		playIntent.putExtra("ArticleVO", currentArticleVO);
		bookInfoActivity.startService(playIntent);
	}
	

	/**
	 * 播放
	 * */
	private void play(){
		// Nothing is sent when there is no article or it has no audio, which leaves the spinner
		// from preparedStatus visible.
		if(currentArticleVO != null && currentArticleVO.getAudio() != null){
			Intent playIntent = new Intent(bookInfoActivity, MusicService.class);
			playIntent.putExtra("MSG", MusicService.PLAY_MSG);
			// Resumes from the seek bar position rather than from the start.
			playIntent.putExtra("Progress", sb_play_seekbar.getProgress());
			playIntent.putExtra("ArticleVO", currentArticleVO);
			bookInfoActivity.startService(playIntent);
		}
	}
	
	
	/**
	 * 暂停
	 * */
	private void pause(){
		// The paused UI is shown at once, without waiting for any broadcast from the service.
		pauseStatus();
		Intent playIntent = new Intent(bookInfoActivity, MusicService.class);
		playIntent.putExtra("MSG", MusicService.PAUSE_MSG);
		playIntent.putExtra("ArticleVO", currentArticleVO);
		bookInfoActivity.startService(playIntent);
	}
	
	/**
	 * 播放下一首
	 * */
	private void next(){
		if(currentArticleVO != null && currentArticleVO.getAudio() != null){
			Intent playIntent = new Intent(bookInfoActivity, MusicService.class);
			playIntent.putExtra("MSG", MusicService.PLAY_MSG);
			// Starts the section at zero and passes listPosition so the service knows which entry
			// of the list is playing.
			playIntent.putExtra("Progress", 0);						
			playIntent.putExtra("ListPosition", listPosition);
			playIntent.putExtra("ArticleVO", currentArticleVO);
			bookInfoActivity.startService(playIntent);
		}
	}
	
	
	/**
	 * 播放状态
	 * */
	private void playStatus(){
		isPlaying = true;
		pb_play_loading.setVisibility(View.GONE);
		iv_play_playpush.setVisibility(View.VISIBLE);
		iv_play_playpush.setBackgroundResource(R.drawable.playscreen_play_push);
	}
	
	
	/**
	 * 暂停状态
	 * */
	private void pauseStatus(){
		isPlaying = false;
		pb_play_loading.setVisibility(View.GONE);
		iv_play_playpush.setVisibility(View.VISIBLE);
		iv_play_playpush.setBackgroundResource(R.drawable.playscreen_play_play);
	}
	
	/**
	 * 缓冲状态
	 * */
	private void preparedStatus(){
		// isPlaying is left unchanged here, and the button is hidden while the loading spinner
		// shows.
		pb_play_loading.setVisibility(View.VISIBLE);
		iv_play_playpush.setVisibility(View.GONE);
		iv_play_playpush.setBackgroundResource(R.drawable.playscreen_play_push);
	}
	
	/**
	 * 缓冲完成状态
	 * */
	private void preparedCompleteStatus(){
		pb_play_loading.setVisibility(View.GONE);
		iv_play_playpush.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 播放上一节
	 * */
	private void playLastSecton(){
		if(listPosition > 0){
			if(checkBuyStatus(listPosition - 1)){
				// The post-decrement lowers listPosition before playSection runs, so updataView
				// renders the previous section. The move happens only if that section passes
				// checkBuyStatus.
				playSection(listPosition--);
			}
		}else{
			Toast.makeText(bookInfoActivity, "这是第一章", Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * 播放下一节
	 * */
	private void playNextSection(){
		// 逻辑 判断是否登录 / 未登录时受章节数限制 / 已登录 Unlimited
		if (AppUtil.isBelretraExist(bookInfoActivity) != null) { //存在，皆可听
		} else { // 不 存在
			// Only when isBelretraExist returns null does the stored isLimit flag apply. With a
			// limit number of 3, advancing is blocked once listPosition reaches 2.
			boolean isLimit = UtilSPutil.getInstance(bookInfoActivity).getBoolean("isLimit");
			if (isLimit == true && listPosition >= bookInfoActivity.getLimitNumber() - 1) { 
				// 当前播放已超过限制
				bookInfoActivity.showLimitDialog();
				return;
			}
		}

		// Bounded by the book's article_num, so moving forward depends on that count agreeing with
		// the list size.
		if(listPosition < bookInfo.getArticle_num() - 1){
			if(checkBuyStatus(listPosition + 1)){
				playSection(listPosition++);
			}
		}else{
			Toast.makeText(bookInfoActivity, "这是最后一章", Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * 播放指定的节
	 * */
	private void playSection(int i){
		// The order matters: the bar is reset to zero first because next() sends 0 as progress,
		// and the view is refreshed so currentArticleVO is the new section before it is sent.
		sb_play_seekbar.setProgress(0);
		updataView();
		preparedStatus();
		next();
	}
	

	/**
	 * 检查书籍是否可以播放
	 * */
	public Boolean checkBuyStatus(int position){
		CBookArticleVO articleVO = bookInfo.getBookArticleVOList().get(position);
		// A buy_status of 0 opens the pay dialog for that article and blocks navigation; any other
		// value allows playback.
		if(articleVO.getBuy_status() != 0){
			return true;
		}else{
			PayToastDialog dialog = new PayToastDialog(bookInfoActivity);
			dialog.setBookInfo(bookInfo);
			dialog.setCurrentArticle(articleVO);
			 dialog.show();
			 return false;
		}
	}
	
	/**
	 * Meant to be called by the host when playback updates are no longer wanted, since the
	 * registration uses the activity's context.
	 */
	public void onStopReceive(){
		if(playerReceiver != null && isRegisterReceiver){
			bookInfoActivity.unregisterReceiver(playerReceiver);
			isRegisterReceiver = false;
		}
	}
}
