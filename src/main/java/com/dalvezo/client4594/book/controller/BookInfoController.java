/*
 * Loads the details of one book for the book screen. getBookInfoData posts the book id and the
 * entrance value to BookInfoManager. The inner listener shows a progress dialog when the request
 * starts, passes the result to the activity's showBookInfoData, and then removes the dialog.
 */
package com.dalvezo.client4594.book.controller;

import com.belretra.base.vo.client.bookinfo.CBookInfoParam;
import com.belretra.base.vo.client.bookinfo.CBookInfoResult;
import com.dalvezo.client4594.book.BookInfoActivity;
import com.dalvezo.client4594.book.manager.BookInfoManager;
import com.dalvezo.client4594.common.controller.ActionController;
import com.dalvezo.client4594.common.listener.BaseResultListener;

public class BookInfoController {

	private BookInfoActivity bookInfoActivity;

	public BookInfoController(BookInfoActivity act) {
		this.bookInfoActivity = act;
	}

	public void getBookInfoData(int bookID, int entrance) {
		CBookInfoParam param = new CBookInfoParam();
		param.setBook_id(bookID);
		param.setEntrance(entrance);
		ActionController.postDate(bookInfoActivity, BookInfoManager.class, param,
				new GetBookInfoResultListener());
	}

	private void showBookInfoData(CBookInfoResult bookInfoResult) {

		bookInfoActivity.showBookInfoData(bookInfoResult);
	}

	class GetBookInfoResultListener extends BaseResultListener {

		public GetBookInfoResultListener() {
			super(bookInfoActivity);
		}

		@Override
		public void onStart() {
			bookInfoActivity.showProgressDialog(false);
		}

		@Override
		public void onSuccess(Object result) {
			// The dialog is removed only after the data is shown. Failures fall to
			// BaseResultListener, since onFailure is not overridden here.
			CBookInfoResult bookInfoResult = (CBookInfoResult) result;
			showBookInfoData(bookInfoResult);

			bookInfoActivity.removeProgressDialog();
		}

	}
}
