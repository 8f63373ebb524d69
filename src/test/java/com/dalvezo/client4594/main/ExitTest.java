/*
 * Drives the running app through AppHost and checks two paths: the back key, and the connectivity
 * broadcast. Each test resets AppHost first. The helpers send a back key-down to ParentActivity,
 * click a dialog button, or mark the network lost and broadcast CONNECTIVITY_ACTION. The helpers
 * that click or broadcast then idle the main looper, so posted work has run before the assertions.
 */
package com.dalvezo.client4594.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.dalvezo.client4594.R;
import com.dalvezo.client4594.book.BookInfoActivity;
import com.dalvezo.client4594.host.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 17-18: back and the exit dialog, and the network-lost alert. */
@RunWith(RobolectricTestRunner.class)
public class ExitTest {

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
    }

    private static void back(ParentActivity parent) {
        parent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling runs whatever the click posted, such as the dismissal or an activity start,
        // before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void loseNetwork() {
        // The network value must be set before the broadcast, so that whatever handles
        // CONNECTIVITY_ACTION sees the new state.
        AppHost.network(-1);
        AppHost.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backReturnsThenAsksBeforeLeaving() throws Exception {
        ParentActivity parent = AppHost.startApp();
        ((ViewPager) AppHost.current(parent).findViewById(R.id.viewpager)).setCurrentItem(0);
        AppHost.current(parent).findViewById(R.id.parent_title_right_layout_imageview).performClick();
        // The first back leaves the screen opened from page 0's right button and returns to the
        // book page, with no dialog shown.
        back(parent);
        assertTrue(AppHost.current(parent) instanceof BookInfoActivity);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A second back on the book page opens the exit dialog, and its negative button only
        // closes it.
        back(parent);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("更多精彩尽在酷听听书", shadowOf(dialog).getMessage().toString());
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());

        // Lets 800 ms of wall-clock time pass after the dismissed dialog; the next back press is
        // then expected to open the dialog again.
        Thread.sleep(800);
        back(parent);
        // The neutral button leaves the app: the next started activity carries the home category.
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEUTRAL);
        Intent home = shadowOf(AppHost.app()).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void losingTheNetworkAlertsTheCurrentScreen() throws Exception {
        ParentActivity parent = AppHost.startApp();
        loseNetwork();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The dialog's context wraps the child screen on show, so the alert belongs to that screen
        // and not to ParentActivity.
        assertSame(AppHost.current(parent), ((ContextWrapper) dialog.getContext()).getBaseContext());
        assertEquals("网络连接断开，请检查网络", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void networkChangesWithoutAScreenToastOnlyWhenLost() throws Exception {
        // With no app started, a broadcast while the network is still up gives no toast. After the
        // network is lost, a toast appears and no dialog is shown.
        AppHost.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        loseNetwork();
        assertEquals("网络连接断开，请检查网络", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
