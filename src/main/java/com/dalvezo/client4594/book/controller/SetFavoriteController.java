/*
 * Marks a book as a favorite. SetFavoriteBook posts a request with the book id, type 1 and status
 * 0 to SetFavoriteManager, and the listener shows a toast on success.
 */
package com.dalvezo.client4594.book.controller;

import com.belretra.base.vo.client.userinfo.CUserAddFavoriteParam;
import com.dalvezo.client4594.book.BookInfoActivity;
import com.dalvezo.client4594.book.manager.SetFavoriteManager;
import com.dalvezo.client4594.common.activity.BaseActivity;
import com.dalvezo.client4594.common.controller.ActionController;
import com.dalvezo.client4594.common.listener.BaseResultListener;

public class SetFavoriteController {

	private BookInfoActivity bookInfoActivity;

	public SetFavoriteController(BaseActivity act) {
		// Throws ClassCastException unless the activity is a BookInfoActivity or null.
		this.bookInfoActivity = (BookInfoActivity) act;
	}

	public void SetFavoriteBook(int bookID) {
		CUserAddFavoriteParam param = new CUserAddFavoriteParam();

		param.setBid(bookID);
		param.setType(1);
		param.setStatus(0);
		ActionController.postDate(bookInfoActivity, SetFavoriteManager.class, param,
				new SetFavoriteListener());

	}

	class SetFavoriteListener extends BaseResultListener {
		public SetFavoriteListener() {
			super(bookInfoActivity);
		}

		/**
		 * Overridden with an empty body, so the base class's start handling is replaced by
		 * nothing.
		 */
		@Override
		public void onStart() {

		}

		@Override
		public void onSuccess(Object result) {
			bookInfoActivity.showToast("set favorite success");
		}

	}
}
