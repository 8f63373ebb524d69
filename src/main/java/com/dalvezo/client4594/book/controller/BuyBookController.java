/*
 * Handles buying a book and starting a payment from the book screen. buyBook posts the purchase to
 * BuyManager. On success, the listener re-fetches the book details and the user info, then reports
 * success to the PayToastDialog; on failure, the message goes to the same dialog. The pay-order
 * method requests an order for a fixed product id and opens StartPayActivity with the returned
 * token and seckey.
 */
package com.dalvezo.client4594.book.controller;

import android.content.Intent;

import com.belretra.base.vo.client.bookinfo.CBookInfoParam;
import com.belretra.base.vo.client.bookinfo.CBookInfoResult;
import com.belretra.base.vo.client.bookinfo.CBuyBookParam;
import com.belretra.base.vo.client.pay.CQiHupayOrderInfoResult;
import com.belretra.base.vo.client.pay.CThirdPayParam;
import com.dalvezo.client4594.book.BookInfoActivity;
import com.dalvezo.client4594.book.manager.BookInfoManager;
import com.dalvezo.client4594.buy.manager.BuyManager;
import com.dalvezo.client4594.common.activity.BaseActivity;
import com.dalvezo.client4594.common.controller.ActionController;
import com.dalvezo.client4594.common.listener.BaseResultListener;
import com.dalvezo.client4594.common.view.PayToastDialog;
import com.dalvezo.client4594.pay.manager.Qihoo360Manager;
import com.dalvezo.client4594.pay.qihoo.download.StartPayActivity;
import com.dalvezo.client4594.user.manager.GetUserInfoWebManager;

public class BuyBookController {

	private BookInfoActivity bookInfoActivity;
	private PayToastDialog dialog;

	public BuyBookController(BaseActivity act, PayToastDialog dialog) {
		// The cast throws ClassCastException unless the activity passed in is a BookInfoActivity
		// or null. The buy listener later reads its bookID and entrance fields.
		this.bookInfoActivity = (BookInfoActivity) act;
		this.dialog = dialog;
	}

	public void buyBook(CBuyBookParam buyBookParam) {
		ActionController.postDate(bookInfoActivity, BuyManager.class, buyBookParam,
				new BuyBookResultListener());
	}

	class BuyBookResultListener extends BaseResultListener {

		public BuyBookResultListener() {
			super(bookInfoActivity);
		}

		@Override
		public void onSuccess(Object result) {

			// The book is reloaded with the activity's current bookID and entrance, so the inner
			// listener can refresh the stored book info and the section list after the purchase.
			CBookInfoParam p = new CBookInfoParam();
			p.setBook_id(bookInfoActivity.bookID);
			p.setEntrance(bookInfoActivity.entrance);
			ActionController.postDate(bookInfoActivity, BookInfoManager.class, p ,
					new GetBookInfoResultListener());

			// A null param is posted for the user info refresh, and its result goes only to a
			// plain BaseResultListener.
			ActionController.postDate(bookInfoActivity, GetUserInfoWebManager.class,
					null, new BaseResultListener(bookInfoActivity));

			// The dialog is told of success after both follow-up posts are issued.
			dialog.onSuccess();
		}

		class GetBookInfoResultListener extends BaseResultListener {

			public GetBookInfoResultListener() {
				super(bookInfoActivity);
			}

			@Override
			public void onSuccess(Object result) {
				CBookInfoResult bookInfoResult = (CBookInfoResult) result;
				bookInfoActivity.setBookInfo(bookInfoResult.getBookInfo());
				bookInfoActivity
						.updateSectionListView(bookInfoResult.getBookInfo());
			}

		}
		
		@Override
		public void onFailure(String result) {
			// The failure text is handed to the dialog unchanged.
			dialog.onFailure(result);
		}
	}

	public void payQihoo() {
		CThirdPayParam p = new CThirdPayParam();
		p.setRecharge_product_id(9);
		ActionController.postDate(bookInfoActivity, Qihoo360Manager.class, p,
				new QihooResultListener());
	}

	class QihooResultListener extends BaseResultListener {

		public QihooResultListener() {
			super(bookInfoActivity);
		}

		@Override
		public void onStart() {
			bookInfoActivity.showProgressDialog(true);
		}

		@Override
		public void onSuccess(Object result) {
			CQiHupayOrderInfoResult r = (CQiHupayOrderInfoResult) result;
			Intent intent = new Intent();
			intent.putExtra("token", r.getToken());
			intent.putExtra("seckey", r.getSeckey());
			intent.setClass(bookInfoActivity, StartPayActivity.class);
			bookInfoActivity.startActivity(intent);
			// The progress dialog shown in onStart is removed only after the pay screen is
			// started.
			bookInfoActivity.removeProgressDialog();
		}
	}

}
