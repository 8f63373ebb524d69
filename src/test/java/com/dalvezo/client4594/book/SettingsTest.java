/*
 * Covers the settings screen, the shutdown timer screen, About and share, starting from the parent
 * activity. setUp resets AppHost, starts the app and records each broadcast sent with the
 * AppData.closeReceiver action in heard, in arrival order; timer tests read the time extra from
 * those intents. Screens are reached through the title button of the book screen's pager pages,
 * and the timer list is read back as its labels plus the index of the marked row so a single
 * assertEquals checks both.
 */
package com.dalvezo.client4594.book;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvezo.client4594.R;
import com.dalvezo.client4594.book.view.BookPlayerView;
import com.dalvezo.client4594.common.constant.AppData;
import com.dalvezo.client4594.common.constant.SettingInfo;
import com.dalvezo.client4594.common.constant.StaticConstant;
import com.dalvezo.client4594.common.view.PayToastDialog;
import com.dalvezo.client4594.host.AppHost;
import com.dalvezo.client4594.main.ParentActivity;
import com.dalvezo.client4594.service.MusicService;
import com.dalvezo.client4594.uitl.UtilSPutil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Jobs 13-16: settings, the shutdown timer, About and share, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private ParentActivity parent;
    /**
     * Close-timer broadcasts in arrival order; the time extra is the length in ms, -1 when the
     * time option is cleared and 0 when started at zero.
     */
    private final List<Intent> heard = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
        parent = AppHost.startApp();
        AppHost.app().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) {
                heard.add(i);
            }
        }, new IntentFilter(AppData.closeReceiver));
    }

    /** The screen shown (AppHost.current reads Robolectric's ShadowActivityGroup, which is never set). */
    private View screen(int id) {
        return AppHost.current(parent).findViewById(id);
    }

    private void tap(int id) {
        screen(id).performClick();
    }

    /** Page 0's right title button opens Settings, page 1's the shutdown timer. */
    private void openFromBook(int page) {
        ((ViewPager) screen(R.id.viewpager)).setCurrentItem(page);
        tap(R.id.parent_title_right_layout_imageview);
    }

    /**
     * Uses an ImageView's drawable when it has one, else the view's background, so both kinds of
     * art compare with R.drawable ids.
     */
    private static int resId(View v) {
        return shadowOf(v instanceof ImageView && ((ImageView) v).getDrawable() != null
                ? ((ImageView) v).getDrawable() : v.getBackground()).getCreatedFromResId();
    }

    /**
     * The list's adapter is a HeaderViewListAdapter; unwrapping reads only the data rows, whose
     * indexes match pick positions in these tests (pick(1) marks row 1).
     */
    private Adapter rows() {
        return ((HeaderViewListAdapter) ((ListView) screen(R.id.shutdown_screen_listview)).getAdapter()).getWrappedAdapter();
    }

    private void pick(int row) {
        ListView list = (ListView) screen(R.id.shutdown_screen_listview);
        list.performItemClick(null, row, row);
    }

    /** The labels shown, and the index of the marked row (-1 for none) last. */
    private List<String> shown() {
        List<String> out = new ArrayList<>();
        int marked = -1;
        // Each row is a fresh view; if several were marked the last one would be reported.
        for (int i = 0; i < rows().getCount(); i++) {
            View row = rows().getView(i, null, null);
            out.add(((TextView) row.findViewById(R.id.shutdown_screen_listview_context)).getText().toString());
            if (resId(row.findViewById(R.id.shutdown_screen_listview_radiobutton)) == R.drawable.radiobutton_act) {
                marked = i;
            }
        }
        out.add(String.valueOf(marked));
        return out;
    }

    /**
     * Builds the expected value in the same shape as shown().
     */
    private static List<String> labels(String[] labels, int marked) {
        List<String> out = new ArrayList<>(List.of(labels));
        out.add(String.valueOf(marked));
        return out;
    }

    /**
     * Switches the pager to page 1 before tapping play.
     */
    private void playChapterOne() {
        ((ViewPager) screen(R.id.viewpager)).setCurrentItem(1);
        tap(R.id.iv_playview_playscreen_play_push);
    }

    @Test
    public void settingsKeepOnlyWifiAndOpenTheTimer() throws Exception {
        openFromBook(0);
        assertTrue(AppHost.current(parent) instanceof SettingActivity);
        // Only-wifi starts unchecked; one tap sets it in SettingInfo and in shared preferences
        // under OnlyWifi_Download, and reopening shows the checked art.
        assertEquals(R.drawable.checkbox_checked_undown, resId(screen(R.id.setting_only_wifi)));
        tap(R.id.setting_only_wifi);
        assertTrue(SettingInfo.getInstance(parent).isOnlyWifi_Download());
        assertTrue(UtilSPutil.getInstance(parent).getBoolean("OnlyWifi_Download"));
        tap(R.id.parent_title_left_layout);
        assertTrue(AppHost.current(parent) instanceof BookInfoActivity);
        openFromBook(0);
        assertEquals(R.drawable.checkbox_checked_down, resId(screen(R.id.setting_only_wifi)));
        // The shutdown row opens the timer screen from Settings as well.
        tap(R.id.setting_screen_set_shutdown);
        assertTrue(AppHost.current(parent) instanceof ShutdownScreen);
    }

    @Test
    public void onlyWifiKeepsPlayAndDownloadOffMobileData() throws Exception {
        SettingInfo.getInstance(parent).setOnlyWifi_Download(true);
        // With only-wifi on mobile data, playing chapter one sends a MusicService.NetError
        // broadcast and the player stays paused.
        AppHost.network(ConnectivityManager.TYPE_MOBILE);
        List<String> errors = new ArrayList<>();
        AppHost.app().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) {
                errors.add(i.getAction());
            }
        }, new IntentFilter(MusicService.NetError));
        playChapterOne();
        AppHost.waitUntil(() -> !errors.isEmpty());
        assertFalse(AppHost.player().isPlaying());

        // 200 kubi buys the whole book, after which the row's download circle no longer asks to
        // pay but is refused with the only-wifi toast.
        AppHost.server.credit(StaticConstant.getUserInfoResult().getUserInfo().getId(), 200);
        ListView list = (ListView) screen(R.id.listview);
        list.getAdapter().getView(3, null, list).findViewById(R.id.cp_item_bookarticle_progress).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_pay_toast_allbuy).performClick();
        AppHost.waitUntil(() -> resId(list.getAdapter().getView(3, null, list)
                .findViewById(R.id.iv_item_bookarticle_type)) == R.drawable.booksection_free_pr);
        list.getAdapter().getView(3, null, list).findViewById(R.id.cp_item_bookarticle_progress).performClick();
        AppHost.waitUntil(() -> "您已经设置了仅wifi环境下，播放下载！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void shutdownTimerStartsAndStops() throws Exception {
        openFromBook(1);
        // Nothing is marked when the timer screen first opens.
        assertEquals(labels(AppData.shutdownBytime, -1), shown());
        pick(1);
        assertEquals(labels(AppData.shutdownBytime, 1), shown());
        // Row 1 is five minutes: confirming broadcasts 5 * 60 * 1000 = 300000 ms and returns to
        // the book screen.
        tap(R.id.shutdown_screen_sure);
        AppHost.waitUntil(() -> !heard.isEmpty());
        assertEquals(5 * 60 * 1000, heard.get(0).getIntExtra("time", 0));
        assertTrue(AppHost.current(parent) instanceof BookInfoActivity);

        openFromBook(1);
        // The pick survives reopening; row 0 then turns the timer off, broadcasting -1 and
        // clearing AppData.time_arrive_close.
        assertEquals(labels(AppData.shutdownBytime, 1), shown());
        pick(0);
        tap(R.id.shutdown_screen_sure);
        AppHost.waitUntil(() -> heard.size() == 2);
        assertEquals(-1, heard.get(1).getIntExtra("time", 0));
        assertFalse(AppData.time_arrive_close);
    }

    @Test
    public void shutdownCancelRestoresTheChoiceAndChaptersKeepTheirOwn() throws Exception {
        // Static state set directly: a running time-based timer (type 1) on row 2, which the
        // screen should mark when it opens.
        AppData.time_arrive_close = true;
        AppData.time_close_type = 1;
        AppData.COLSE_TYPE_VALUE = 2;
        openFromBook(1);
        pick(4);
        // Cancel discards the pick of row 4 and shows row 2 again.
        tap(R.id.shutdown_screen_cancel);
        assertEquals(labels(AppData.shutdownBytime, 2), shown());
        tap(R.id.shutdown_screen_shutdown_by_section);
        // The chapter tab starts unmarked because the running choice is time-based.
        assertEquals(labels(AppData.shutdownBySections, -1), shown());
        pick(1);
        // Confirming a chapter count cancels the time timer (-1 broadcast) and sets the close type
        // to 2; on reopening only the chapter tab shows its pick.
        tap(R.id.shutdown_screen_sure);
        AppHost.waitUntil(() -> !heard.isEmpty());
        assertEquals(-1, heard.get(0).getIntExtra("time", 0));
        assertEquals(2, AppData.time_close_type);
        openFromBook(1);
        assertEquals(labels(AppData.shutdownBytime, -1), shown());
        tap(R.id.shutdown_screen_shutdown_by_section);
        assertEquals(labels(AppData.shutdownBySections, 1), shown());
    }

    /** 播完2集: chapter 1 ends and chapter 2 plays; chapter 2 ends and playback stops, the choice cleared. */
    @Test
    public void shutdownByChaptersStopsAfterThePickedCount() throws Exception {
        AppHost.installClient();
        openFromBook(1);
        tap(R.id.shutdown_screen_shutdown_by_section);
        // Row 2 of the chapter tab is the two-chapter choice.
        pick(2);
        tap(R.id.shutdown_screen_sure);
        playChapterOne();
        AppHost.waitUntil(() -> AppHost.streams(459401));
        // Each ten-minute idle of the main looper's clock lets that chapter's timed callbacks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        AppHost.waitUntil(() -> AppHost.streams(459402));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        AppHost.waitUntil(() -> !AppHost.player().isPlaying());
        // Playback stops before reaching locked chapter 3, so no pay dialog appears, and the
        // choice reads unmarked afterwards.
        assertFalse(ShadowDialog.getLatestDialog() instanceof PayToastDialog);
        assertEquals(R.drawable.playscreen_play_play, resId(screen(R.id.iv_playview_playscreen_play_push)));
        openFromBook(1);
        tap(R.id.shutdown_screen_shutdown_by_section);
        assertEquals(labels(AppData.shutdownBySections, -1), shown());
    }

    @Test
    public void timerPausesPlaybackAtZero() throws Exception {
        playChapterOne();
        AppHost.waitUntil(() -> AppHost.player() != null && AppHost.player().isPlaying());
        // Starting the timer at zero pauses playback and broadcasts time 0; the -1 default tells a
        // missing extra apart from 0.
        parent.startCloseTime(0);
        AppHost.waitUntil(() -> !AppHost.player().isPlaying());
        assertEquals(0, heard.get(0).getIntExtra("time", -1));
    }

    @Test
    public void aboutShowsTheVersion() throws Exception {
        openFromBook(0);
        tap(R.id.setting_screen_set_about);
        // About shows V1.0, and its back button returns to Settings.
        assertEquals("V1.0", ((TextView) screen(R.id.othersettings_about_version)).getText().toString());
        tap(R.id.parent_title_left_layout);
        assertTrue(AppHost.current(parent) instanceof SettingActivity);
    }

    @Test
    public void shareOffersTheBookOnThePlatforms() throws Exception {
        tap(R.id.iv_playview_playscreen_share);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String title = shadowOf(dialog).getTitle().toString();
        // The share title names the book and holds SHARE_PATH followed by book id 4594; the four
        // platforms must appear in this order.
        assertTrue(title, title.contains("《雾港旧事》") && title.contains(BookPlayerView.SHARE_PATH + "4594"));
        List<String> items = new ArrayList<>();
        for (CharSequence s : shadowOf(dialog).getItems()) {
            items.add(s.toString());
        }
        assertArrayEquals(new String[] {"SINA", "QZONE", "TENCENT", "EMAIL"}, items.toArray());
    }
}
