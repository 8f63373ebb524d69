/*
 * Starts the app against AppHost's book server and checks the book page: its texts, pager dots,
 * chapter list, favourite, device registration and the source of the API addresses. Each test
 * resets AppHost and calls start(), which launches ParentActivity and stores it and its
 * BookInfoActivity in fields, and then reads views from that book page. Tests that span several
 * launches call AppHost.restartProcess() and then start() again, to check what survives between
 * launches.
 */
package com.dalvezo.client4594.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvezo.client4594.R;
import com.dalvezo.client4594.book.BookInfoActivity;
import com.dalvezo.client4594.book.SettingActivity;
import com.dalvezo.client4594.book.ShutdownScreen;
import com.dalvezo.client4594.common.constant.AppData;
import com.dalvezo.client4594.common.constant.StaticConstant;
import com.dalvezo.client4594.host.AppHost;
import com.dalvezo.client4594.uitl.UtilFileManage;
import com.dalvezo.client4594.uitl.UtilSPutil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** Jobs 1-4 and 10-12: the start, the book page, the three pages, the chapter list, favourite, user, API addresses. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Both fields are null until start() runs, and each call to start() replaces them with the new
     * launch's screens.
     */
    private ParentActivity parent;
    private BookInfoActivity book;

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
    }

    private void start() throws Exception {
        parent = AppHost.startApp();
        book = AppHost.book(parent);
    }

    private String text(int id) {
        return ((TextView) book.findViewById(id)).getText().toString();
    }

    /**
     * Compares the resource id the background was created from, so tests check which drawable was
     * used without comparing Drawable objects.
     */
    private int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void startShowsTheServersBook() throws Exception {
        start();
        assertEquals("雾港旧事", text(R.id.parent_title_title));
        assertEquals("雾港旧事", text(R.id.tv_playview_infoscreen_bookname));
        assertEquals("沈知秋", text(R.id.tv_playview_infoscreen_bookauthor));
        assertEquals("林默", text(R.id.tv_playview_infoscreen_bookanchor));
        // The expected price text ends in three spaces, and the assertion matches them exactly.
        assertEquals("200.0酷币/全本   ", text(R.id.tv_playview_infoscreen_price));
        assertEquals("10.0酷币/章节", text(R.id.tv_playview_infoscreen_priceOne));
        assertEquals("2015-03-12", text(R.id.tv_playview_infoscreen_publictime));
        assertEquals("第1集", text(R.id.tv_playview_playscreen_article_name));
    }

    @Test
    public void pagingMovesTheDotsAndTheRightButton() throws Exception {
        start();
        ViewPager pager = (ViewPager) book.findViewById(R.id.viewpager);
        LinearLayout dots = (LinearLayout) book.findViewById(R.id.main_screen_page_mark);
        ImageView right = (ImageView) book.findViewById(R.id.parent_title_right_layout_imageview);
        // At start the second dot carries the down image; later checks show that the down image
        // marks the page on show.
        assertEquals(R.drawable.play_details_point_bn_down, background(dots.getChildAt(1)));

        book.bookinfoScreen.findViewById(R.id.iv_playview_infoscreen_play_mark).performClick();
        pager.setCurrentItem(2);
        assertEquals(R.drawable.play_details_point_bn_down, background(dots.getChildAt(2)));
        assertEquals(R.drawable.play_details_point_bn_up, background(dots.getChildAt(1)));
        assertEquals(View.GONE, right.getVisibility());

        pager.setCurrentItem(1);
        // From page 1 the right button opens ShutdownScreen. backLaterScreen returns from it
        // before page 0 is tested, where the same button opens SettingActivity instead.
        right.performClick();
        assertTrue(AppHost.current(parent) instanceof ShutdownScreen);
        parent.backLaterScreen();
        pager.setCurrentItem(0);
        assertEquals(View.VISIBLE, right.getVisibility());
        assertEquals(R.drawable.play_details_point_bn_down, background(dots.getChildAt(0)));
        right.performClick();
        assertTrue(AppHost.current(parent) instanceof SettingActivity);
    }

    @Test
    public void chapterListShowsTwentyRowsThenTheRest() throws Exception {
        start();
        ListView list = (ListView) book.sectionList.findViewById(R.id.listview);
        // Header and footer rows are subtracted from the adapter count, leaving the 20 chapter
        // rows shown first.
        assertEquals(20, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        // getAdapter() on a ListView with headers wraps the adapter, so positions 1 and 3 count
        // any header rows too.
        View row1 = list.getAdapter().getView(1, null, list);
        View row3 = list.getAdapter().getView(3, null, list);
        assertEquals(R.drawable.booksection_cheonglisten_pr, background(row1.findViewById(R.id.iv_item_bookarticle_type)));
        assertEquals(R.drawable.booksection_unlock_pr, background(row3.findViewById(R.id.iv_item_bookarticle_type)));
        assertEquals(View.VISIBLE, row1.findViewById(R.id.section_item_playing).getVisibility());

        // The last adapter position is the footer. Clicking it loads the remaining chapters, 25 in
        // all, and hides the footer.
        View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        footer.performClick();
        assertEquals(25, book.sectionList.sectionAdapter.getCount());
        assertEquals(View.GONE, footer.getVisibility());
    }

    @Test
    public void openingTheBookAddsItToFavourites() throws Exception {
        start();
        int userId = StaticConstant.userInfoResult.getUserInfo().getId();
        // waitUntil is used instead of a direct assertion, so the check still passes when the
        // favourite request finishes after start() returns.
        AppHost.waitUntil(() -> AppHost.server.isFavourite(userId, 4594));
    }

    @Test
    public void deviceIsRegisteredOnceAndItsUserKept() throws Exception {
        start();
        // userIdFor gives 0 for a device id the server never saw, so this id is the user created
        // for the device's registration.
        int userId = AppHost.server.userIdFor("device-4594");
        assertEquals(1, AppHost.server.registrations());
        assertEquals(userId, UtilSPutil.getInstance(book).getInt("UserId"));
        assertEquals(userId, StaticConstant.userInfoResult.getUserInfo().getId());

        // After the restart the stored user id goes back into baseInfo. A registrations() count
        // still at 1 shows the server reused that user and created no new one.
        AppHost.restartProcess();
        start();
        assertEquals(1, AppHost.server.registrations());
        assertEquals(userId, StaticConstant.getBaseInfo(book).getUser_id());
    }

    @Test
    public void apiAddressesComeFromTheWebThenTheCacheThenTheDefault() throws Exception {
        start();
        String live = StaticConstant.UrlMap.get("URL_BOOK_INFO");
        assertTrue(live.startsWith("http://127.0.0.1:"));
        assertNotNull(UtilFileManage.readSDData(AppData.filePath, "getApiAddress"));

        AppHost.restartProcess();
        // The address list URL now points at port 1 on localhost and is expected to fail, so the
        // second launch must take the saved file and get the same URL.
        AppData.URL_MAP_WEB = "http://127.0.0.1:1/getApiAddress";
        start();
        assertEquals(live, StaticConstant.UrlMap.get("URL_BOOK_INFO"));

        AppHost.restartProcess();
        // With the saved file also deleted, the third launch can only use the built-in addresses
        // on the example host.
        UtilFileManage.delete(new File(AppData.filePath, "getApiAddress"));
        start();
        assertTrue(StaticConstant.UrlMap.get("URL_BOOK_INFO").startsWith("http://api.audiobook.example/"));
    }

    @Test
    public void secondStartWithoutTheServerShowsTheCachedBook() throws Exception {
        start();
        // The server is stopped before the restart, so the second launch can only show the book
        // and its first 20 chapters from what the first launch cached.
        AppHost.server.stop();
        AppHost.restartProcess();
        start();
        assertEquals("雾港旧事", text(R.id.tv_playview_infoscreen_bookname));
        assertEquals(20, book.sectionList.sectionAdapter.getCount());
    }
}
