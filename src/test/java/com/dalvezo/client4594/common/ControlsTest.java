/*
 * Builds each custom control inside a blank Robolectric activity and checks it only through its
 * public methods and child views. It covers EditTextView's clear icon, ButtonView's press and
 * release colours and tap timing, MyButtonView's attributes and setters, BaseKTTitleBar's texts,
 * clicks and popup, and BuyDialog's rows, texts and listeners. Every listener a test installs
 * comes from record, which appends a name to the shared calls list. The assertions then check both
 * which listeners fired and in what order.
 */
package com.dalvezo.client4594.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvezo.client4594.R;
import com.dalvezo.client4594.common.activity.titlebar.BaseKTTitleBar;
import com.dalvezo.client4594.common.view.ButtonView;
import com.dalvezo.client4594.common.view.BuyDialog;
import com.dalvezo.client4594.common.view.EditTextView;
import com.dalvezo.client4594.common.view.MyButtonView;
import com.dalvezo.client4594.host.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The controls inflate from their layouts and do what their methods say. */
@RunWith(RobolectricTestRunner.class)
public class ControlsTest {

    /**
     * A fresh blank activity for each test; every control is constructed with it as its context.
     */
    private Activity activity;
    /**
     * Names appended by the record listeners in click order. JUnit makes a new instance per test
     * method, so the list starts empty in each test.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Reset runs before the activity is built, so the activity and its controls see the
        // freshly reset application and server.
        AppHost.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Gives a click listener that only appends name to calls, so one list records several
     * listeners and their order.
     */
    private View.OnClickListener record(String name) {
        return v -> calls.add(name);
    }

    /**
     * Casts the background to ColorDrawable, which holds when a setter was given a colour resource
     * such as R.color.c555555; any other drawable throws ClassCastException.
     */
    private static int background(View v) {
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void editTextClearButtonShowsWithTextAndEmptiesIt() {
        EditTextView et = new EditTextView(activity);
        View clear = et.findViewById(R.id.user_define_iv);
        // With an empty field the clear icon starts hidden.
        assertEquals(View.GONE, clear.getVisibility());
        et.setText("13812345678");
        assertEquals(View.VISIBLE, clear.getVisibility());
        // getTextSize is in pixels, so the expected 12 depends on the xhdpi density fixed by the
        // @Config above.
        assertEquals(12f, ((TextView) et.findViewById(R.id.user_define_et)).getTextSize(), 0.01f);
        // Clicking the icon both empties the text and hides the icon again, as the next two checks
        // show.
        clear.performClick();
        assertEquals("", et.getText());
        assertEquals(View.GONE, clear.getVisibility());
    }

    @Test
    public void buttonViewSwapsOnPressAndCallsListenerOnShortTapOnly() throws Exception {
        // Uses the two-argument constructor, the one layout inflation calls, with an empty
        // attribute set.
        ButtonView b = new ButtonView(activity, Robolectric.buildAttributeSet().build());
        ImageView iv = b.findViewById(R.id.iv_activity_button_view);
        TextView tv = b.findViewById(R.id.tv_activity_button_view);
        // From the checks below: the first colour resource is the icon's pressed background, the
        // second its released one, RED the pressed text colour, BLUE the released one, then the
        // label.
        b.setColor(R.color.c555555, R.color.c999999, Color.RED, Color.BLUE, "书架");
        b.setListener(() -> calls.add("page"));
        assertEquals("书架", tv.getText().toString());

        // obtain takes downTime, eventTime, action, x, y and metaState; (1,1) lies inside the view
        // and both times are 0.
        b.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(Color.RED, tv.getCurrentTextColor());
        assertEquals(0xff555555, background(iv));
        b.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(Color.BLUE, tv.getCurrentTextColor());
        assertEquals(0xff999999, background(iv));
        // A quick down then up calls the listener exactly once.
        assertEquals(1, calls.size());

        b.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Every event carries time 0, so the only difference from the first tap is 350 ms of real
        // time, which makes the press too long and the listener is not called.
        Thread.sleep(350);
        b.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(1, calls.size());
    }

    @Test
    public void myButtonViewReadsAttributesAndSetsBackgroundImageColoursAndText() {
        // Attribute values are given as strings and arrive in the view as the ints 7 and 14.
        MyButtonView b = new MyButtonView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.layoutBackgroundResource, "7")
                .addAttribute(R.attr.textView_textSize, "14").build());
        // ReflectionHelpers reads the private fields to show the constructor stored what it read
        // from the attributes.
        assertEquals(7, (int) ReflectionHelpers.getField(b, "layoutBackgroundResource"));
        assertEquals(14, (int) ReflectionHelpers.getField(b, "textView_textSize"));

        // From the checks: the first resource colours the whole view, the second becomes the
        // image's drawable, the third is a colour state list for the text, then the label.
        b.setBackgroundResourceAndText(R.color.c999999, R.color.c555555, android.R.color.primary_text_dark, "下载");
        ImageView iv = b.findViewById(R.id.iv_button_view);
        TextView tv = b.findViewById(R.id.tv_button_view);
        assertEquals(0xff999999, background(b));
        assertEquals(0xff555555, ((ColorDrawable) iv.getDrawable()).getColor());
        // The text colour comes from a colour state list, so the default colours of the two lists
        // are compared.
        assertEquals(activity.getColorStateList(android.R.color.primary_text_dark).getDefaultColor(),
                tv.getTextColors().getDefaultColor());
        assertEquals("下载", tv.getText().toString());
    }

    @Test
    public void titleBarSetsTitleAndButtonsAndShowsPopupUnderAnchor() {
        BaseKTTitleBar bar = new BaseKTTitleBar(activity);
        // Setting the bar as content attaches it to a window, which showing a popup under one of
        // its views needs.
        activity.setContentView(bar);
        bar.setTitleBarText("雾港旧事");
        bar.setTitleBarRightText("菜单");
        bar.setTitleBarLeftClcik(record("left"));
        bar.setTitleBarRightClcik(record("right"));
        // Idles the main looper so anything the setters posted has run before the texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("雾港旧事", bar.getTitleText().getText().toString());
        assertEquals("菜单", ((TextView) bar.findViewById(R.id.tv_activity_title_right)).getText().toString());
        // The click listeners were set through the setters above; clicking left then right must
        // record them in that order.
        bar.getLefrLayout().performClick();
        bar.getRightLayout().performClick();
        assertEquals(List.of("left", "right"), calls);

        TextView menu = new TextView(activity);
        menu.setText("设置");
        // Shows menu in a popup anchored under the right layout.
        bar.showWindow(bar.getRightLayout(), menu, true);
        // Robolectric's application shadow keeps the most recent popup window, which is the one
        // just shown.
        PopupWindow popup = shadowOf(AppHost.app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(menu, popup.getContentView());
        // The width is the wider of content and anchor plus 10: a 80 px menu under a 100 px anchor
        // gives 110.
        assertEquals(Math.max(menu.getMeasuredWidth(), bar.getRightLayout().getMeasuredWidth()) + 10, popup.getWidth());
        bar.hideWindow();
        assertFalse(popup.isShowing());
    }

    /**
     * Shows a BuyDialog with a balance of 30, a chapter price of 10 and a book price of 200. The
     * type and the two affordability flags come from the arguments, and listeners record section,
     * all and pay.
     */
    private BuyDialog buy(int kubitype, boolean enoughSection, boolean enoughAll) {
        BuyDialog d = new BuyDialog(activity);
        d.setKubitype(kubitype);
        d.setToastcontext_kubi("30");
        d.setSectionbuyprice("10酷币");
        d.setAllbuyprice("200酷币");
        d.setEnoughsectionpay(enoughSection);
        d.setEnoughallpay(enoughAll);
        d.setSectionbuyListener(record("section"));
        d.setAllbookBuyListener(record("all"));
        d.setToPaymentListener(record("pay"));
        d.show();
        return d;
    }

    /**
     * Returns the View visibility constant of the dialog's child with that id.
     */
    private static int shown(BuyDialog d, int id) {
        return d.findViewById(id).getVisibility();
    }

    @Test
    public void buyDialogShowsPricesAndBalanceAndCallsItsListeners() {
        // Type 3 with enough balance for both shows the balance prefixed in its text, hides the
        // no-money hint and lets all three rows call their listeners.
        BuyDialog d = buy(3, true, true);
        assertEquals("您当前拥有 30酷币", ((TextView) d.findViewById(R.id.tv_pay_toast_context_kubi)).getText().toString());
        assertEquals("10酷币", ((TextView) d.findViewById(R.id.tv_pay_toast_sectionbuy_num)).getText().toString());
        assertEquals("200酷币", ((TextView) d.findViewById(R.id.tv_pay_toast_allbuy_num)).getText().toString());
        assertEquals(View.GONE, shown(d, R.id.tv_pay_toast_nomoney_toast));
        d.findViewById(R.id.ll_pay_toast_sectionbuy).performClick();
        d.findViewById(R.id.ll_pay_toast_allbuy).performClick();
        d.findViewById(R.id.tv_pay_toast_topayment).performClick();
        assertEquals(List.of("section", "all", "pay"), calls);
    }

    @Test
    public void buyDialogKubitypeChoosesButtonsAndTooLittleKubiLeavesOnlyRecharge() {
        // Type 1 keeps only the chapter row; with too little balance the hint shows and clicking
        // that row calls nothing, so only recharge records.
        BuyDialog d = buy(1, false, false);
        assertEquals(View.VISIBLE, shown(d, R.id.ll_pay_toast_sectionbuy));
        assertEquals(View.GONE, shown(d, R.id.ll_pay_toast_allbuy));
        assertEquals(View.VISIBLE, shown(d, R.id.tv_pay_toast_nomoney_toast));
        d.findViewById(R.id.ll_pay_toast_sectionbuy).performClick();
        d.findViewById(R.id.tv_pay_toast_topayment).performClick();
        assertEquals(List.of("pay"), calls);

        // Type 2 shows only the whole-book row and hides the auto-buy hint; affording it does not
        // bring the chapter row back.
        d = buy(2, false, true);
        assertEquals(View.GONE, shown(d, R.id.ll_pay_toast_sectionbuy));
        assertEquals(View.GONE, shown(d, R.id.ll_pay_toast_autobuy_toast));
        assertEquals(View.VISIBLE, shown(d, R.id.ll_pay_toast_allbuy));
    }
}
