/*
 * Inflates the book detail layout into this LinearLayout, binds its views once in the constructor,
 * and fills them from a CBookInfoVO on each call to updateBookInfoScreen. Clicking the play mark
 * moves the ViewPager to page 1, and that pager is only known once an update has received a
 * non-null book. The cover image loads through the owning activity's imageLoader.
 */
package com.dalvezo.client4594.book.view;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belretra.base.vo.client.bookinfo.CBookInfoVO;
import com.dalvezo.client4594.R;
import com.dalvezo.client4594.book.BookInfoActivity;

public class BookInfoView extends LinearLayout {
    /**
     * Stays null until updateBookInfoScreen is called with a non-null book.
     */
    private ViewPager viewPager;
    private TextView tv_bookinfo_bookname;
    private TextView tv_bookinfo_bookanchor;
    private TextView tv_bookinfo_bookauthor;
    private TextView tv_bookinfo_introduction;
    private TextView tv_bookinfo_bookstatus;
    private TextView tv_bookinfo_price;
    private TextView tv_bookinfo_priceOne;
    private TextView tv_bookinfo_publictime;
    private ImageView iv_bookinfo_bookimage;
    private ImageView book_info_play;

    private BookInfoActivity bookInfoActivity;
    private View bookinfoScreen;
    private LayoutInflater inflater;
    private CBookInfoVO bookInfo;

    public BookInfoView(BookInfoActivity context) {
        super(context);
        bookInfoActivity = context;
        inflater = LayoutInflater.from(bookInfoActivity);
        // Inflating with this as the root attaches the layout to this view and returns it, so
        // lookups through bookinfoScreen and through this find the same children.
        bookinfoScreen = inflater.inflate(R.layout.book_viewpage_info, this);
        initBookInfoScreen();
    }

    // 初始化书籍详细信息界面
    private void initBookInfoScreen() {
        iv_bookinfo_bookimage = (ImageView) bookinfoScreen.findViewById(R.id.iv_playview_infoscreen_bookimage);
        tv_bookinfo_bookname = (TextView) bookinfoScreen.findViewById(R.id.tv_playview_infoscreen_bookname);
        tv_bookinfo_bookanchor = (TextView) bookinfoScreen.findViewById(R.id.tv_playview_infoscreen_bookanchor);
        tv_bookinfo_bookauthor = (TextView) bookinfoScreen.findViewById(R.id.tv_playview_infoscreen_bookauthor);
        tv_bookinfo_introduction = (TextView) bookinfoScreen.findViewById(R.id.tv_playview_infoscreen_introduction);
        tv_bookinfo_bookstatus = (TextView) bookinfoScreen.findViewById(R.id.tv_playview_infoscreen_bookstatus);
        tv_bookinfo_price = (TextView) bookinfoScreen.findViewById(R.id.tv_playview_infoscreen_price);
        tv_bookinfo_priceOne = (TextView) findViewById(R.id.tv_playview_infoscreen_priceOne);
        tv_bookinfo_publictime = (TextView) bookinfoScreen.findViewById(R.id.tv_playview_infoscreen_publictime);
        book_info_play = (ImageView) findViewById(R.id.iv_playview_infoscreen_play_mark);
        book_info_play.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Uses the pager stored by the most recent update that had a non-null book.
                viewPager.setCurrentItem(1);
            }
        });
    }

    // 更新数据
    public void updateBookInfoScreen(CBookInfoVO bookInfo, ViewPager viewPager) {
        // The book is stored even when it is null, but a null book leaves every view and the pager
        // as they were.
        this.bookInfo = bookInfo;
        if (bookInfo != null) {
            this.viewPager = viewPager;
            bookInfoActivity.imageLoader.displayImage(bookInfo.getBook_img(), iv_bookinfo_bookimage);
            tv_bookinfo_bookname.setText(bookInfo.getBook_name());
            tv_bookinfo_bookanchor.setText(bookInfo.getAnchor());
            tv_bookinfo_bookauthor.setText(bookInfo.getBook_author());

            // Name, anchor, author and cover are set for any non-null book. Outline, status, price
            // and publish time are filled only when the channel tag list is non-null.
            if (bookInfo.getChannelTagList() != null) {
                if (bookInfo.getContentTagList() != null) {
                    // Appends the content tags to the channel tag list object itself, so the VO is
                    // changed in place.
                    bookInfo.getChannelTagList().addAll(bookInfo.getContentTagList());
                }
                tv_bookinfo_introduction.setText(bookInfo.getBook_outline());
                tv_bookinfo_bookstatus.setText(bookInfo.getBook_status_str());
                // 价格和发布时间
                if (bookInfo.getPriceSchemeVO() != null) {
                    // Kubitype "1" shows the per-chapter kubi_article price and "2" shows the
                    // whole-book kubi price. "3" shows both, with the chapter price in the second
                    // price view. Any other value leaves the price text unchanged, and getKubitype
                    // must not be null here.
                    if (bookInfo.getPriceSchemeVO().getKubitype().equals("1")) {
                        tv_bookinfo_price.setText(bookInfo.getPriceSchemeVO().getKubi_article() + "酷币/章节");
                    } else if (bookInfo.getPriceSchemeVO().getKubitype().equals("2")) {
                        tv_bookinfo_price.setText(bookInfo.getPriceSchemeVO().getKubi() + "酷币/全本   ");
                    } else if (bookInfo.getPriceSchemeVO().getKubitype().equals("3")) {
                        tv_bookinfo_price.setText(bookInfo.getPriceSchemeVO().getKubi() + "酷币/全本   ");
                        tv_bookinfo_priceOne.setText(bookInfo.getPriceSchemeVO().getKubi_article() + "酷币/章节");
                    }
                }
                // 截取前10个字符（日期部分）
                String time = bookInfo.getPublic_time().substring(0, 10);
                tv_bookinfo_publictime.setText(time);
            }
        }
    }
}
