/*
 * Shows one book on three swipeable pages, details, player and section list, and points the user
 * to a separate client app. onCreate builds the title bar, the pager opened on the middle page and
 * one dot per page before reading the intent extras, which start the book fetch through the
 * controller. showBookInfoData writes a loaded result into the title and all three pages, and page
 * selection keeps the right icon and dots in step. When the client is missing, an APK is copied
 * from assets or else downloaded in the background, and the dialogs open the client or the
 * installer.
 */
package com.dalvezo.client4594.book;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belretra.base.vo.client.bookinfo.CBookInfoResult;
import com.belretra.base.vo.client.bookinfo.CBookInfoVO;
import com.dalvezo.client4594.R;
import com.dalvezo.client4594.book.controller.BookInfoController;
import com.dalvezo.client4594.book.controller.SetFavoriteController;
import com.dalvezo.client4594.book.view.BookInfoView;
import com.dalvezo.client4594.book.view.BookPlayerView;
import com.dalvezo.client4594.book.view.SectionListView;
import com.dalvezo.client4594.common.activity.BaseActivity;
import com.dalvezo.client4594.uitl.AppUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 3 in 1 view 1 左：书籍信息 2 中：播放器 3 右：分集列表
 */
public class BookInfoActivity extends BaseActivity implements View.OnClickListener {


    /**
     * All three are created in initViewPager, so they are null until onCreate has run it;
     * onDestroy and every update method dereference them without a check.
     */
    public BookInfoView                 bookinfoScreen;
    public BookPlayerView               playScreen;
    public SectionListView              sectionList;

    private ViewPager                   mViewPager;
    private List<View>                  viewList;
    private MyPagerAdapter              pagerAdapter;
    private MyViewPageChangeListener    pageChangeListener;
    private LayoutInflater              inflater;

    /**
     * These initial values match the defaults getIntentData uses for missing extras, and they stay
     * in place when the intent has no extras, in which case no book fetch starts.
     */
    public int                          bookID           = 0;
    public int                          acrticleID       = 0;
    private boolean                     playNow          = false;
    private int                         seekPropress     = 0;
    public int                          entrance         = 1;

    private int                         page             = 0;
    private boolean                     isFromMini       = false;

    private BookInfoController          controller;

    private ImageView                   rightImage;
    private TextView                    titleText;                      // 标题
    private LinearLayout                leftLayout;                     // 左标题按钮
    private ArrayList<ImageView>        pageIndexList;
    private LinearLayout                pageIndexMark;
    
    private SetFavoriteController       setFavoriteController;

    private static final String APK_URL = "https://downloads.example/data/mi_app/KTN-A-PH_danshu-A0199.apk";
    private Context                     context;
    /**
     * Shared by checkBelretraApp, the download thread and installDownloadApk; set only in
     * checkBelretraApp's not-installed branch or by the download, and null otherwise.
     */
    private File file;
    private String name = "/KTN-A-PH_danshu-A0198.apk";
    private static final int limitNum = 1;


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.book_player_activity);
        context = this;  
        // Both controllers exist before any view setup, since getIntentData later in this method
        // calls controller at once.
        setFavoriteController = new SetFavoriteController(this);
        controller = new BookInfoController(this);
        // Order matters: initViewPager fills viewList, which initPageIndexMark counts for its
        // dots, and the two change calls need rightImage and pageIndexList to exist before they
        // style page 1.
        initLayout();
        initViewPager();
        initPageIndexMark();
        // Set by hand for page 1 because setCurrentItem(1) ran before the page listener was
        // attached, so no onPageSelected call arrives for the starting page.
        changeRightTitle(1);
        changePageIndexMark(1);
        getIntentData();
        // Runs after getIntentData, so it gets the bookID from the extras, or 0 when there were
        // none.
        setFavoriteController.SetFavoriteBook(bookID); 
        // Runs on every creation, so each opening with the client absent and no APK at the target
        // path tries a copy or download again.
        checkBelretraApp();
    }


    private void getIntentData() {
        final Bundle playBundle = this.getIntent().getExtras();
        if (playBundle != null) {
            bookID = playBundle.getInt("bookID", 0);
            acrticleID = playBundle.getInt("acrticleID", 0);
            playNow = playBundle.getBoolean("playNow", false);
            seekPropress = playBundle.getInt("seekPropress", 0);
            entrance = playBundle.getInt("entrance", 1);
            page = playBundle.getInt("page", 0);
            isFromMini = playBundle.getBoolean("isFromMini", false);
            // The fetch starts only in this branch, with the bookID and entrance just read.
            getBookInfoData(bookID, entrance);
        }
    }


    /**
     * Only forwards to the controller and leaves the bookID and entrance fields unchanged, so
     * getBookID still returns the extras' value after a call with another ID.
     */
    public void getBookInfoData(int bookID, int entrance) {
        controller.getBookInfoData(bookID, entrance);
    }


    /**
     * 数据存在，更新界面
     * 
     * @param bookInfoResult
     */
    public void showBookInfoData(CBookInfoResult bookInfoResult) {
        // Both bookInfoResult and its getBookInfo are dereferenced with no check, so neither may
        // be null; all three pages take the same book object.
        titleText.setText(bookInfoResult.getBookInfo().getBook_name());
        updateBookInfoScreen(bookInfoResult.getBookInfo());
        updatePlayScreen(bookInfoResult.getBookInfo());
        updateSectionListView(bookInfoResult.getBookInfo());
    }


    public void updatePlayScreen(CBookInfoVO bookInfo) {
        playScreen.updatePlayScreen(bookInfo);
    }


    public void updateBookInfoScreen(CBookInfoVO bookInfo) {
        bookinfoScreen.updateBookInfoScreen(bookInfo, mViewPager);
    }


    public void updateSectionListView(CBookInfoVO bookInfo) {
        sectionList.updateSectionListView(bookInfo);
    }


    /**
     * Looks up the title bar parts and the dot container; both clickable parts are routed to
     * onClick in this class.
     */
    private void initLayout() {
        // 左按钮
        leftLayout = (LinearLayout) findViewById(R.id.parent_title_left_layout);
        leftLayout.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.parent_title_title);
        rightImage = (ImageView) findViewById(R.id.parent_title_right_layout_imageview);
        rightImage.setOnClickListener(this);
        pageIndexMark = (LinearLayout) findViewById(R.id.main_screen_page_mark);
    }


    private void initViewPager() {
        bookinfoScreen = new BookInfoView(this);
        playScreen = new BookPlayerView(this);
        sectionList = new SectionListView(this);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        inflater = LayoutInflater.from(this);
        viewList = new ArrayList<View>();
        // The add order fixes the page indexes, details 0, player 1, section list 2, which
        // changeRightTitle, changePageIndexMark and onClick all switch on.
        viewList.add(bookinfoScreen);
        viewList.add(playScreen);
        viewList.add(sectionList);
        pagerAdapter = new MyPagerAdapter(viewList);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(1);
        pageChangeListener = new MyViewPageChangeListener();
        mViewPager.setOnPageChangeListener(pageChangeListener);
    }


    private void initPageIndexMark() {
        pageIndexList = new ArrayList<ImageView>();
        // j is the page count, 3 here, so three dots are added, each with a margin of 14 on both
        // sides and the up background.
        final int j = viewList.size();
        pageIndexMark.removeAllViews();
        for (int i = 0; i < j; i++) {
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = 14;
            params.leftMargin = 14;
            final ImageView iv = new ImageView(this);
            iv.setBackgroundResource(R.drawable.play_details_point_bn_up);
            iv.setLayoutParams(params);
            pageIndexList.add(iv);
            pageIndexMark.addView(iv);
        }
        if (j == 1) {
            pageIndexMark.removeAllViews();
        }
    }


    /**
     * Sets the dot at index to down and every other dot to up; e.g. index 2 gives up, up, down,
     * and an index outside the list leaves all up.
     */
    protected void changePageIndexMark(final int index) {
        for (int i = 0; i < pageIndexList.size(); i++) {
            if (i == index) {
                pageIndexList.get(i).setBackgroundResource(
                        R.drawable.play_details_point_bn_down);
            }
            else {
                pageIndexList.get(i).setBackgroundResource(
                        R.drawable.play_details_point_bn_up);
            }
        }
    }


    /**
     * Follows the pager index: 0 shows R.drawable.setting, 1 shows R.drawable.clook, 2 hides the
     * icon; any other index leaves it as it was.
     */
    private void changeRightTitle(final int index) {
        switch (index) {
            case 0:
                rightImage.setVisibility(View.VISIBLE);
                rightImage.setImageResource(R.drawable.setting);
                break;
            case 1:
                rightImage.setVisibility(View.VISIBLE);
                rightImage.setImageResource(R.drawable.clook);
                break;
            case 2:
                rightImage.setBackgroundDrawable(null);
                rightImage.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    public SectionListView getSectionListView() {
        return sectionList;
    }


    public int getBookID() {
        return bookID;
    }


    public int getEntrance() {
        return entrance;
    }


    private class MyViewPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(final int arg0) {

        }


        @Override
        public void onPageScrolled(final int arg0, final float arg1, final int arg2) {

        }


        @Override
        public void onPageSelected(final int arg0) {
            // The only callback with work: it restyles the right icon and the dots for the page
            // just selected, using the pager list's indexes.
            changeRightTitle(arg0);
            changePageIndexMark(arg0);
        }

    }


    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        // Stops the player page's receiving before the base teardown; playScreen is set by then
        // because onCreate runs initViewPager.
        playScreen.onStopReceive();
        super.onDestroy();
    }


    /**
     * Serves the three prebuilt views directly: instantiateItem adds the same instance and returns
     * it as the key, destroyItem removes it, so isViewFromObject compares by identity.
     */
    private class MyPagerAdapter extends PagerAdapter {

        private List<View> viewList;


        public MyPagerAdapter(final List<View> mListViews) {
            viewList = mListViews;
        }


        @Override
        public int getCount() {
            return viewList.size();
        }


        @Override
        public void destroyItem(final ViewGroup container, final int position, final Object object) {
            container.removeView(viewList.get(position));
        }


        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            container.addView(viewList.get(position), 0);
            return viewList.get(position);
        }


        @Override
        public boolean isViewFromObject(final View view, final Object object) {
            return view == object;
        }
    }


    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.parent_title_left_layout:
                mParent.showupDialog();
                break;
            case R.id.parent_title_right_layout_imageview:
                // The right icon's action depends on the current page: page 0 opens
                // SettingActivity, page 1 opens ShutdownScreen, and page 2, where changeRightTitle
                // hides the icon, does nothing.
                final int currentID = mViewPager.getCurrentItem();
                if (currentID == 0) {
                    mParent.mStartActivity(SettingActivity.class, true, null);
                }
                if (currentID == 1) {
                    mParent.mStartActivity(ShutdownScreen.class, true, null);
                }
                break;
            default:
                break;
        }
    }


    /**
     * 设置数据
     * @param bookInfo
     */
    public void setBookInfo(CBookInfoVO bookInfo) {
        // Only the player page receives this book; unlike showBookInfoData, the title and the
        // other two pages are not touched.
        playScreen.setBookInfo(bookInfo);
    }
    
    //=========================检查是否已经安装客户端======================================
    public void checkBelretraApp() {
        //判断是否已经安装客户端
        if (AppUtil.isBelretraExist(this) == null) {
            //未安装客户端
            file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + name);
            // Reached only when the lookup returned null; an existing file at the target path ends
            // the check, otherwise the bundled asset is copied there first and downFile runs only
            // when that copy returns false.
            if (!file.exists()) {//如果尚未下载
                if (!AppUtil.copyApkFromAssets(context, "KTN-A-PH_danshu-A0198.apk", 
                        Environment.getExternalStorageDirectory().getAbsolutePath() + name)) {
                    //否则下载客户端
                    downFile(APK_URL);
                }
            }
        }   
    }
    
    /**
     * Confirming sets RESULT_OK, starts the other client's welcome activity by explicit component
     * with the current bookID as an extra, then finishes this screen; declining only dismisses.
     */
    public void showOpenBelretraAppDialog() {
        new AlertDialog.Builder(this).setTitle("亲！我一直都在！").setMessage("打开客户端，享受更好的服务！").setPositiveButton("好的", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                setResult(RESULT_OK);
                Toast.makeText(currActivity, "Smile :)", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Intent.ACTION_MAIN);
                ComponentName componentName = new ComponentName("cn.com.kuting.activity", "cn.com.kuting.activity.WelcomeActivity");
                intent.setComponent(componentName);
                intent.putExtra("bookID", bookID);
                startActivity(intent);
                finish();
            }
        }).setNegativeButton("再说", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        })
              .show();
    }
    
    /**
     * Starts the download on a new thread and returns right away with the current file field;
     * checkBelretraApp ignores the return value.
     */
    private File downFile(final String httpUrl) {
        new Thread(new Runnable() {
            
            @Override
            public void run() {
                try {
                    URL url = new URL(httpUrl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    conn.setConnectTimeout(5000);
                    if (conn.getResponseCode() == 200) {
                        InputStream is = conn.getInputStream();
                        if (is != null) {
                            System.out.println("-----------start to download ClientApp.apk-----------");
                            FileOutputStream fos = null;
                            // getFile uses the fixed name, not the URL, so the download lands on
                            // the same path checkBelretraApp tests and installDownloadApk opens.
                            file = getFile(httpUrl);
                            file.createNewFile();
                            fos = new FileOutputStream(file);
                            byte[] buf = new byte[1024];
                            int len = 0;
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                            }
                            fos.close();
                            is.close();
                        }
                    }
                    System.out.println("-------------ClientApp.apk download success-------------");

                }
                catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                catch (IOException e) {
                    e.printStackTrace();
                    // Removes any partial file after an I/O error, so the next check finds no file
                    // and tries the copy and download again.
                    file.delete();
                }
            }
        }).start();
        return file;
    }
    
    private File getFile(String url) {
        return new File(Environment.getExternalStorageDirectory().getAbsoluteFile(), name);
    }
    
    private String getFilePath(String url) {
        return url.substring(url.lastIndexOf("/"), url.length());
    }
    
    
    /**
     * Opens the file field in the system installer by the APK MIME type; file is set only in
     * checkBelretraApp's not-installed branch, which must have run first.
     */
    public void installDownloadApk() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        startActivity(intent);
    }
    
    public int getLimitNumber() {
        return limitNum;
    }
    
    /**
     * Builds on the context field from onCreate; confirming goes straight to installDownloadApk
     * and declining only dismisses.
     */
    public void showLimitDialog() {
        
        new AlertDialog.Builder(context)
            .setTitle("提示")
            .setMessage("继续收听")
            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    installDownloadApk();
                }
            })
            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                    
                }
            }).show();
        
    }
}
