/*
 * Exercises the pay dialog against the server's kubi balances: buying one chapter or the whole
 * book, recharging, and the cases with no network or no user. setUp starts the app and takes the
 * id of the user the app holds, which tests credit through AppHost.server before opening the
 * dialog. Dialogs come from tapping a list row, the player's next button or a chapter's download
 * circle; bought(n) reads a chapter's row icon to see whether it was unlocked.
 */
package com.dalvezo.client4594.buy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvezo.client4594.R;
import com.dalvezo.client4594.book.BookInfoActivity;
import com.dalvezo.client4594.common.constant.StaticConstant;
import com.dalvezo.client4594.common.view.PayToastDialog;
import com.dalvezo.client4594.host.AppHost;
import com.dalvezo.client4594.pay.qihoo.download.StartPayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 7 and 8: PayToastDialog buys through BuyManager; 去充值 orders through Qihoo360Manager and stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class BuyTest {

    private BookInfoActivity book;
    private int user;

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
        book = AppHost.book(AppHost.startApp());
        // The id keys the server's balances and orders for this user.
        user = StaticConstant.getUserInfoResult().getUserInfo().getId();
    }

    @Test
    public void buysTheChapterTappedInTheList() throws Exception {
        AppHost.installClient();
        // The dialog prices a chapter at 10 kubi and the whole book at 200, so 250 leaves 240
        // after buying one chapter.
        AppHost.server.credit(user, 250);
        ((ListView) book.sectionList.findViewById(R.id.listview)).performItemClick(null, 3, 3);
        PayToastDialog d = dialog();
        // The balance is shown with one decimal, after the user id prefixed by kt.
        assertEquals("您(kt" + user + ")当前拥有 250.0酷币", text(d, R.id.tv_pay_toast_context_kubi));
        assertEquals("本作品为付费作品，第1-2章节为免费试听，后续章节需购买收听/下载。", text(d, R.id.tv_pay_toast_context));
        assertEquals("10.0酷币", text(d, R.id.tv_pay_toast_sectionbuy_num));
        assertEquals("200.0酷币", text(d, R.id.tv_pay_toast_allbuy_num));
        for (int id : new int[] {R.id.ll_pay_toast_sectionbuy, R.id.ll_pay_toast_allbuy, R.id.ll_pay_toast_autobuy_toast}) {
            assertEquals(View.VISIBLE, d.findViewById(id).getVisibility());
        }

        // Buying chapter 3 unlocks only it and closes the dialog.
        d.findViewById(R.id.ll_pay_toast_sectionbuy).performClick();
        AppHost.waitUntil(() -> bought(3));
        assertEquals("购买成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(240, AppHost.server.kubi(user));
        assertFalse(bought(4));
        assertFalse(d.isShowing());
    }

    @Test
    public void rechargeOrdersAndStaysUnpaid() throws Exception {
        PayToastDialog d = fromCircle(3);
        // The recharge link starts StartPayActivity with a 32-character lowercase hex token and
        // seckey, and the server records one order of the user and 9.
        d.findViewById(R.id.tv_pay_toast_topayment).performClick();
        AppHost.waitUntil(() -> shadowOf(AppHost.app()).peekNextStartedActivity() != null);
        Intent pay = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(StartPayActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getStringExtra("token").matches("[0-9a-f]{32}"));
        assertTrue(pay.getStringExtra("seckey").matches("[0-9a-f]{32}"));
        assertEquals(1, AppHost.server.orders().size());
        assertArrayEquals(new int[] {user, 9}, AppHost.server.orders().get(0));

        // Opening the pay screen with that intent reports 支付未完成 and finishes at once, leaving the
        // balance at 0.
        StartPayActivity payScreen = Robolectric.buildActivity(StartPayActivity.class, pay).setup().get();
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertTrue(payScreen.isFinishing());
        assertEquals(0, AppHost.server.kubi(user));
    }

    @Test
    public void wholeBookNeedsEnoughKubi() throws Exception {
        // 150 is 50 short of the 200 whole-book price: the dialog stays open with the not-enough
        // message and nothing is charged.
        AppHost.server.credit(user, 150);
        PayToastDialog d = fromCircle(5);
        d.findViewById(R.id.ll_pay_toast_allbuy).performClick();
        AppHost.waitUntil(() -> "酷币不足，请充值".equals(text(d, R.id.tv_pay_toast_nomoney_toast)));
        assertTrue(d.isShowing());
        assertEquals(150, AppHost.server.kubi(user));
        assertFalse(bought(5));

        // Topping up to exactly 200 buys the book, unlocking chapters 3 and 20 alike and leaving
        // 0.
        AppHost.server.credit(user, 50);
        d.findViewById(R.id.ll_pay_toast_allbuy).performClick();
        AppHost.waitUntil(() -> bought(3) && bought(20));
        assertEquals("购买成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppHost.server.kubi(user));
    }

    /** The chapter button buys the chapter the dialog was opened for, from the player and the download circle too. */
    @Test
    public void chapterButtonFromPlayerAndCircle() throws Exception {
        AppHost.installClient();
        // 20 kubi pays for two chapters at 10 each; two taps on next from chapter 1 pass free
        // chapter 2 and stop at locked chapter 3.
        AppHost.server.credit(user, 20);
        book.findViewById(R.id.iv_playview_playscreen_next).performClick();
        book.findViewById(R.id.iv_playview_playscreen_next).performClick();
        dialog().findViewById(R.id.ll_pay_toast_sectionbuy).performClick();
        AppHost.waitUntil(() -> bought(3));

        // Chapter 4's download circle buys chapter 4 with the remaining 10, so chapter 5 stays
        // locked.
        fromCircle(4).findViewById(R.id.ll_pay_toast_sectionbuy).performClick();
        AppHost.waitUntil(() -> bought(4));
        assertEquals(0, AppHost.server.kubi(user));
        assertFalse(bought(5));
    }

    @Test
    public void withoutNetworkAsksToTurnItOn() throws Exception {
        AppHost.installClient();
        // With no network a system dialog asks to turn it on instead of the pay dialog, and its
        // positive button opens the wireless settings screen.
        AppHost.network(-1);
        ((ListView) book.sectionList.findViewById(R.id.listview)).performItemClick(null, 3, 3);
        AppHost.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您目前没有开启网络连接，是否启用？", shadowOf(ask).getMessage().toString());
        assertFalse(ShadowDialog.getLatestDialog() instanceof PayToastDialog);
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.waitUntil(() -> shadowOf(AppHost.app()).peekNextStartedActivity() != null);
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(AppHost.app()).getNextStartedActivity().getAction());
    }

    @Test
    public void noUserNoButtons() throws Exception {
        StaticConstant.userInfoResult = null; // the app holds no user (registration not answered)
        // With no user the dialog shows 用户未登录！ and hides every buy and recharge control.
        PayToastDialog d = fromCircle(3);
        assertEquals("用户未登录！", text(d, R.id.tv_pay_toast_nomoney_toast));
        for (int id : new int[] {R.id.ll_pay_toast_sectionbuy, R.id.ll_pay_toast_allbuy,
                R.id.ll_pay_toast_autobuy_toast, R.id.tv_pay_toast_topayment}) {
            assertEquals(View.GONE, d.findViewById(id).getVisibility());
        }
    }

    /**
     * chapter is 1-based; the adapter index is chapter - 1, and the tap goes to that row's
     * download circle.
     */
    private PayToastDialog fromCircle(int chapter) throws Exception {
        book.sectionList.sectionAdapter.getView(chapter - 1, null, null)
                .findViewById(R.id.cp_item_bookarticle_progress).performClick();
        return dialog();
    }

    /**
     * Waits until the newest dialog is a showing PayToastDialog, then returns it.
     */
    private static PayToastDialog dialog() throws Exception {
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PayToastDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return (PayToastDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * A chapter counts as bought when its freshly built row icon was created from
     * booksection_free_pr.
     */
    private boolean bought(int chapter) {
        View row = book.sectionList.sectionAdapter.getView(chapter - 1, null, null);
        return shadowOf(row.findViewById(R.id.iv_item_bookarticle_type).getBackground())
                .getCreatedFromResId() == R.drawable.booksection_free_pr;
    }

    private static String text(PayToastDialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }
}
