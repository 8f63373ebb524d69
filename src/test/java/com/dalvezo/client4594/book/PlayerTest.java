/*
 * Drives the book screen's player from a real app start: playing, pausing and seeking chapter 1,
 * the look of the controls, the trial limit without the client installed, moving between
 * neighbouring chapters, buying a locked chapter and the network rules. Each test resets AppHost
 * in setUp and then calls start() itself, so it can install the client or change settings first;
 * the helpers read views off the book screen and poll AppHost until the player or server reaches
 * the expected state.
 */
package com.dalvezo.client4594.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalvezo.client4594.R;
import com.dalvezo.client4594.common.constant.SettingInfo;
import com.dalvezo.client4594.common.view.PayToastDialog;
import com.dalvezo.client4594.host.AppHost;
import com.dalvezo.client4594.uitl.AppUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Playing chapters (job 5) and the trial limit (job 6), from the app's start against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /**
     * Set by start() instead of setUp, so tests that need the client call AppHost.installClient
     * before the app boots.
     */
    private BookInfoActivity book;

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
    }

    private void start() throws Exception {
        book = AppHost.book(AppHost.startApp());
    }

    private View view(int id) {
        return book.findViewById(id);
    }

    private String text(int id) {
        return String.valueOf(((TextView) view(id)).getText());
    }

    /**
     * Resource id the view's background was inflated from, compared with R.drawable ids to tell
     * which state art is shown.
     */
    private int background(int id) {
        return shadowOf(view(id).getBackground()).getCreatedFromResId();
    }

    /**
     * A list position, not an adapter index: in these tests position 1 plays chapter 1 (section
     * 459401) and marks row(0), so positions run one ahead of row().
     */
    private void tapChapter(int index) {
        ListView list = (ListView) view(R.id.listview);
        list.performItemClick(null, index, index);
    }

    private void tap(int id) {
        view(id).performClick();
    }

    @Test
    public void playButtonStreamsChapterOneAndControlsIt() throws Exception {
        start();
        tap(R.id.iv_playview_playscreen_play_push);
        // Waits until AppHost reports section 459401, chapter 1, streaming.
        AppHost.waitUntil(() -> AppHost.streams(459401));
        assertEquals("第1集", text(R.id.tv_playview_playscreen_article_name));
        assertEquals("作者：沈知秋", text(R.id.tv_playview_playscreen_author));
        assertEquals("播音：林默", text(R.id.tv_playview_playscreen_anchor));
        // Total time as mm:ss; 11:44 is the length shown for chapter 1.
        assertEquals("11:44", text(R.id.tv_playview_playscreen_totaltiem));
        assertEquals(R.drawable.network_status_wifi, background(R.id.tv_playview_playscreen_playchannel));
        SeekBar seekBar = (SeekBar) view(R.id.sb_playview_playscreen_seekbar);
        // Progress is in milliseconds (300000 shows as 05:00 below), so 2000 means playback has
        // moved at least two seconds.
        AppHost.waitUntil(() -> seekBar.getProgress() >= 2000);
        assertEquals(R.drawable.playscreen_play_push, background(R.id.iv_playview_playscreen_play_push));

        // The same button toggles: pausing switches its art to playscreen_play_play, and tapping
        // again resumes with playscreen_play_push.
        tap(R.id.iv_playview_playscreen_play_push);
        AppHost.waitUntil(() -> !AppHost.player().isPlaying());
        assertEquals(R.drawable.playscreen_play_play, background(R.id.iv_playview_playscreen_play_push));
        tap(R.id.iv_playview_playscreen_play_push);
        AppHost.waitUntil(() -> AppHost.player().isPlaying());
        assertEquals(R.drawable.playscreen_play_push, background(R.id.iv_playview_playscreen_play_push));

        // The 15-second buttons move the seek bar; the check is that the player's position ends
        // within a second of where the bar now stands.
        tap(R.id.iv_playview_playscreen_next15);
        assertSeeksTo(seekBar.getProgress());
        tap(R.id.iv_playview_playscreen_last15);
        assertSeeksTo(seekBar.getProgress());
        seekBar.setProgress(300000);
        assertEquals("05:00", text(R.id.tv_playview_playscreen_seektime));
        // setProgress alone only updates the seek-time label; calling onStopTrackingTouch directly
        // mimics releasing the thumb, which is what should move the player to 5:00.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertSeeksTo(300000);
    }

    /**
     * Polls until the player is playing and its position is less than 1000 ms away from ms.
     */
    private void assertSeeksTo(int ms) throws Exception {
        AppHost.waitUntil(() -> AppHost.player().isPlaying() && Math.abs(AppHost.player().getCurrentPosition() - ms) < 1000);
    }

    /** The colour a stand-in shape paints, which must be opaque to show. */
    private static int shown(Drawable d) {
        int colour = ((GradientDrawable) d).getColor().getDefaultColor();
        // The unsigned shift keeps the alpha byte positive, so opaque reads 0xff; a signed shift
        // would give -1 for an opaque colour.
        assertEquals(0xff, colour >>> 24);
        return colour;
    }

    /**
     * Each of the five side controls has opaque art and a TextView as the second child of its
     * parent, and the play button's colour differs once chapter 1 streams.
     */
    @Test
    public void controlsShowTheirArtAndWordAndPlayStatesDiffer() throws Exception {
        start();
        int paused = shown(view(R.id.iv_playview_playscreen_play_push).getBackground());
        for (int id : new int[] {R.id.iv_playview_playscreen_last15, R.id.iv_playview_playscreen_last,
                R.id.iv_playview_playscreen_next, R.id.iv_playview_playscreen_next15, R.id.iv_playview_playscreen_share}) {
            shown(((ImageView) view(id)).getDrawable());
            assertTrue(((ViewGroup) view(id).getParent()).getChildAt(1) instanceof TextView);
        }
        tap(R.id.iv_playview_playscreen_play_push);
        AppHost.waitUntil(() -> AppHost.streams(459401));
        assertNotEquals(paused, shown(view(R.id.iv_playview_playscreen_play_push).getBackground()));
    }

    @Test
    public void withoutTheClientOnlyChapterOnePlays() throws Exception {
        start();
        // Position 2 is chapter 2; without the client it opens the 继续收听 limit dialog instead of
        // playing.
        tapChapter(2);
        AlertDialog limit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("继续收听", shadowOf(limit).getMessage().toString());
        // The positive button launches a package-install view intent for the apk whose file name
        // is checked below.
        limit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.waitUntil(() -> shadowOf(AppHost.app()).peekNextStartedActivity() != null);
        Intent install = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().getPath().endsWith("KTN-A-PH_danshu-A0198.apk"));
        // Even after pending services run there is no player, so nothing started.
        AppHost.runServices();
        assertNull(AppHost.player());

        // The next button hits the same limit and shows a new dialog, not the earlier one.
        tap(R.id.iv_playview_playscreen_next);
        assertNotSame(limit, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("继续收听", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        AppHost.runServices();
        assertNull(AppHost.player());
    }

    @Test
    public void withTheClientNeighboursPlay() throws Exception {
        AppHost.installClient();
        start();
        tapChapter(1);
        AppHost.waitUntil(() -> AppHost.streams(459401));
        assertPlayingRow(0);
        tap(R.id.iv_playview_playscreen_last);
        // Chapter 1 has no previous chapter, so the last button only toasts.
        assertEquals("这是第一章", ShadowToast.getTextOfLatestToast());

        // Advances the main looper's clock ten minutes so its timed callbacks run; the player is
        // then expected on chapter 2 with row 1 marked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        AppHost.waitUntil(() -> AppHost.streams(459402));
        assertEquals("第2集", text(R.id.tv_playview_playscreen_article_name));
        assertPlayingRow(1);
        tap(R.id.iv_playview_playscreen_last);
        AppHost.waitUntil(() -> AppHost.streams(459401));
        assertEquals("第1集", text(R.id.tv_playview_playscreen_article_name));
        assertPlayingRow(0);
        tap(R.id.iv_playview_playscreen_next);
        AppHost.waitUntil(() -> AppHost.streams(459402));

        // Chapter 3 is not bought, so next opens the pay dialog while chapter 2 keeps streaming.
        tap(R.id.iv_playview_playscreen_next);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PayToastDialog);
        assertTrue(AppHost.streams(459402));
    }

    @Test
    public void unboughtChapterOpensBuyDialogAndLastChapterEndsTheBook() throws Exception {
        AppHost.installClient();
        start();
        // Position 3 is chapter 3, which is locked, so the pay dialog opens and no player exists
        // yet.
        tapChapter(3);
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PayToastDialog);
        assertNull(AppHost.player());
        // 200 kubi covers the whole-book price, so the all-buy button succeeds; the wait ends when
        // row(2), chapter 3, shows the booksection_free_pr icon.
        AppHost.server.credit(AppHost.server.userIdFor(AppUtil.getDeviceId(book)), 200);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_pay_toast_allbuy).performClick();
        AppHost.waitUntil(() -> shadowOf(row(2).findViewById(R.id.iv_item_bookarticle_type).getBackground())
                .getCreatedFromResId() == R.drawable.booksection_free_pr);
        // Position 25 is the last chapter, section 459425; next from it only toasts.
        tapChapter(25);
        AppHost.waitUntil(() -> AppHost.streams(459425));
        assertEquals("第25集", text(R.id.tv_playview_playscreen_article_name));
        tap(R.id.iv_playview_playscreen_next);
        assertEquals("这是最后一章", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Zero-based adapter index with a freshly built view, so row(2) is chapter 3.
     */
    private View row(int i) {
        return book.sectionList.sectionAdapter.getView(i, null, (ListView) view(R.id.listview));
    }

    /**
     * Checks only the first three rows: exactly the given one shows the playing marker and the
     * others are GONE.
     */
    private void assertPlayingRow(int row) {
        for (int i = 0; i < 3; i++) {
            assertEquals(i == row ? View.VISIBLE : View.GONE, row(i).findViewById(R.id.section_item_playing).getVisibility());
        }
    }

    @Test
    public void networkDecidesWhetherChapterOnePlays() throws Exception {
        start();
        // -1 stands for no network here; the play button then stays in its play state and the
        // player is not playing.
        AppHost.network(-1);
        tapChapter(1);
        AppHost.waitUntil(() -> "没有网络无法播放！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppHost.player().isPlaying());
        assertEquals(R.drawable.playscreen_play_play, background(R.id.iv_playview_playscreen_play_push));

        // Mobile data with only-wifi set is refused with a toast; clearing the setting lets
        // chapter 1 stream and the channel badge shows network_status_3g.
        AppHost.network(ConnectivityManager.TYPE_MOBILE);
        SettingInfo.getInstance(book).setOnlyWifi_Download(true);
        tapChapter(1);
        AppHost.waitUntil(() -> "您已经设置了仅wifi环境下，播放下载！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppHost.player().isPlaying());

        SettingInfo.getInstance(book).setOnlyWifi_Download(false);
        tapChapter(1);
        AppHost.waitUntil(() -> AppHost.streams(459401));
        assertEquals(R.drawable.network_status_3g, background(R.id.tv_playview_playscreen_playchannel));
    }
}
