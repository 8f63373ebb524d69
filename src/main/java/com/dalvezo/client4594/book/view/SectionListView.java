/*
 * Shows a book's sections as a list and turns a tap on a row into either a purchase request or
 * playback. The constructor inflates the layout into this view and finds its BaseListView.
 * updateSectionListView must then be called with book data before the list has an adapter or
 * reacts to taps. The tapped index, which is the list position minus one, is shared by
 * checkLimitStatus, the article list and MusicService.
 */
package com.dalvezo.client4594.book.view;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.belretra.base.vo.client.bookinfo.CBookArticleVO;
import com.belretra.base.vo.client.bookinfo.CBookInfoVO;
import com.dalvezo.client4594.R;
import com.dalvezo.client4594.book.BookInfoActivity;
import com.dalvezo.client4594.book.adapter.BookArticlesAdapter;
import com.dalvezo.client4594.book.controller.SuccessBuyController;
import com.dalvezo.client4594.common.activity.listview.BaseListView;
import com.dalvezo.client4594.service.MusicService;
import com.dalvezo.client4594.uitl.AppUtil;
import com.dalvezo.client4594.uitl.UtilSPutil;

import java.util.List;

/**
 * 书籍详情章节列表
 * 
 */
public class SectionListView extends LinearLayout {
	private BookInfoActivity bookInfoActivity;
	public BookArticlesAdapter sectionAdapter;
	private View sectionListView;
	private BaseListView sectionlist_listview;
	private SuccessBuyController controller;
	
	

	public SectionListView(BookInfoActivity activity) {
		super(activity);
		bookInfoActivity = activity;
		controller = new SuccessBuyController(bookInfoActivity);
		sectionlist_listview = new BaseListView(bookInfoActivity);
		LayoutInflater inflater = LayoutInflater.from(activity);
		// Passing this as root attaches the layout to this view and returns this, so
		// sectionListView is the SectionListView itself.
		sectionListView = inflater.inflate(R.layout.book_section_listview, this);
		initListener();
		initListView();
	}

	public void notifyDataSetChanged() {
		if (sectionAdapter != null) {
			sectionAdapter.notifyDataSetChanged();
		}
	}

	private void initListener() {

	}

	/** 初始化ListView */
	private void initListView() {
		sectionlist_listview = (BaseListView) sectionListView.findViewById(R.id.listview);
		sectionlist_listview.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
		sectionlist_listview.getLayoutParams().height = LinearLayout.LayoutParams.MATCH_PARENT;
	}

	/**
	 * 更新章节列表
	 */
	public void updateSectionListView(final CBookInfoVO bookInfo) {
		if (bookInfo != null) {
			// A null adapter marks the first call, which builds the adapter and decides on
			// load-more; later calls only swap the book data and rebind taps.
			if (sectionlist_listview.getAdapter() == null) {
				sectionAdapter = new BookArticlesAdapter(bookInfoActivity, bookInfo);
				final List<CBookArticleVO> list = bookInfo.getBookArticleVOList();
				sectionlist_listview.setAdapter(sectionAdapter);
				sectionlist_listview.setPullRefreshEnable(false);
				sectionlist_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
						// Positions run one ahead of the article list, so position 1 maps to
						// list.get(0).
						arg2 = arg2 - 1;
						// The tap proceeds when isBelretraExist returns anything, when the isLimit
						// preference is false, or when the index is under the limit; by
						// short-circuiting, the limit dialog appears only after the first two
						// tests fail.
						if (AppUtil.isBelretraExist(bookInfoActivity) != null
								|| !UtilSPutil.getInstance(bookInfoActivity).getBoolean("isLimit") || checkLimitStatus(arg2)) {
							CBookArticleVO vo = list.get(arg2);
							System.out.println("arg2===" + vo.getSection_title());
							// Buy status 0 hands the section to SuccessBuyController.getData; any
							// other value plays it.
							if (vo.getBuy_status() == 0) {
								controller.getData(bookInfo, vo);
							} else {
								bookInfoActivity.acrticleID = vo.getId();
								Intent intent = new Intent(bookInfoActivity, MusicService.class);
								intent.putExtra("MSG", MusicService.PLAY_MSG);
								intent.putExtra("ArticleVO", vo);
								intent.putExtra("Progress", 0);
								intent.putExtra("ListPosition", arg2);
								intent.putExtra("UpdateVO", arg2);
								bookInfoActivity.startService(intent);
								sectionAdapter.notifyDataSetChanged();
							}
						}
					}
				});

				// For example, 50 sections with an adapter count of 20 turns load-more on, while
				// 15 sections turns it off.
				if (bookInfo.getBookArticleVOList().size() >= 20
						&& bookInfo.getBookArticleVOList().size() != sectionAdapter.getCount()) {
					sectionlist_listview.setPullLoadEnable(true);
					sectionlist_listview.setXListViewListener(new MyIXListViewListener());
				} else {
					sectionlist_listview.setPullLoadEnable(false);
				}
			} else {
				// The handler is rebound so taps read the new book's list rather than the list
				// captured by the earlier handler.
				sectionAdapter.setBookInfo(bookInfo);

				final List<CBookArticleVO> list = bookInfo.getBookArticleVOList();
				sectionlist_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
						arg2 = arg2 - 1;
						if (AppUtil.isBelretraExist(bookInfoActivity) != null
								|| !UtilSPutil.getInstance(bookInfoActivity).getBoolean("isLimit") || checkLimitStatus(arg2)) {
							CBookArticleVO vo = list.get(arg2);
							System.out.println("arg2===" + vo.getSection_title());
							if (vo.getBuy_status() == 0) {
								controller.getData(bookInfo, vo);
							} else {
								bookInfoActivity.acrticleID = vo.getId();
								Intent intent = new Intent(bookInfoActivity, MusicService.class);
								intent.putExtra("MSG", MusicService.PLAY_MSG);
								intent.putExtra("ArticleVO", vo);
								intent.putExtra("Progress", 0);
								intent.putExtra("ListPosition", arg2);
								intent.putExtra("UpdateVO", arg2);
								bookInfoActivity.startService(intent);
								sectionAdapter.notifyDataSetChanged();
							}
						}
					}
				});
				sectionAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * sectionAdapter stays null until updateSectionListView has run with non-null data, so call
	 * this only after that.
	 */
	public void onStopReceive() {
		sectionAdapter.onStopReceive();
	}

	private class MyIXListViewListener implements BaseListView.IXListViewListener {

		@Override
		public void onRefresh() {
			System.out.println("onRefresh");
		}

		@Override
		public void onLoadMore() {
			System.out.println("onLoadMore");
			sectionAdapter.setListMore();
			sectionAdapter.notifyDataSetChanged();
			sectionlist_listview.stopLoadMore();
			if (sectionAdapter.getSectionSize() == sectionAdapter.getCount())
				sectionlist_listview.setPullLoadEnable(false);
		}
	}

	/**
	 * With a limit of 3, indexes 0 to 2 pass and index 3 shows the dialog and returns false.
	 */
	public boolean checkLimitStatus(int position) {
		if (position >= bookInfoActivity.getLimitNumber()) {
			bookInfoActivity.showLimitDialog();
			return false;
		}

		return true;
	}
}
