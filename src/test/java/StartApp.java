/*
 * Boots the app under Robolectric, opens the book screen and prints its text to standard output:
 * the title, the book's info fields, the player's now-playing line and one line per chapter in the
 * section list. The text helpers look a view up by id and read it as a TextView, so each id used
 * must name a TextView on that screen or row.
 */
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvezo.client4594.R;
import com.dalvezo.client4594.book.BookInfoActivity;
import com.dalvezo.client4594.host.AppHost;
import com.dalvezo.client4594.main.ParentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app against the book server stand-in and prints what its screens show. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppHost.reset();
        ParentActivity parent = AppHost.startApp();
        BookInfoActivity book = AppHost.book(parent);
        System.out.println("== " + text(book, R.id.parent_title_title) + " ==");
        System.out.println("[书籍]");
        for (int id : new int[] {R.id.tv_playview_infoscreen_bookname, R.id.tv_playview_infoscreen_bookauthor,
                R.id.tv_playview_infoscreen_bookanchor, R.id.tv_playview_infoscreen_bookstatus,
                R.id.tv_playview_infoscreen_price, R.id.tv_playview_infoscreen_priceOne,
                R.id.tv_playview_infoscreen_publictime, R.id.tv_playview_infoscreen_introduction}) {
            System.out.println("  " + text(book, id));
        }
        System.out.println("[播放] " + text(book, R.id.tv_playview_playscreen_article_name) + "  "
                + text(book, R.id.tv_playview_playscreen_author) + "  " + text(book, R.id.tv_playview_playscreen_anchor)
                + "  " + text(book, R.id.tv_playview_playscreen_totaltiem));
        System.out.println("[分集]");
        // The chapter list lives inside book.sectionList, so it is looked up there rather than in
        // the whole window.
        ListView list = (ListView) book.sectionList.findViewById(R.id.listview);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Passing a null convertView makes the adapter build a fresh row for each position.
            View row = list.getAdapter().getView(i, null, list);
            // Rows without a chapter-name view are skipped, so only chapter rows are printed.
            if (row.findViewById(R.id.tv_item_bookarticle_name) != null) {
                System.out.println("  " + text(row, R.id.section_item_sectionid) + text(row, R.id.tv_item_bookarticle_name)
                        + "  " + text(row, R.id.tv_item_bookarticle_time) + "  " + text(row, R.id.tv_item_bookarticle_filesize));
            }
        }
        AppHost.server.stop();
    }

    private static String text(BookInfoActivity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * String.valueOf turns a null text into the string "null" instead of throwing; a missing id
     * still fails, since findViewById then returns null and the cast result is dereferenced.
     */
    private static String text(View view, int id) {
        return String.valueOf(((TextView) view.findViewById(id)).getText());
    }
}
