/*
 * After a purchase, getData stores the book and article and posts a request through
 * ActionController for GetUserInfoWebManager, with a BuySuccessListener as the callback. The
 * listener shows a progress dialog when the request starts. On success it swaps that dialog for a
 * PayToastDialog built from the stored book and article. On a connection error it offers to open
 * the wireless settings screen. Both fields are assigned before the request is posted, so the
 * listener reads the values from the same call.
 */
package com.dalvezo.client4594.book.controller;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.belretra.base.vo.client.bookinfo.CBookArticleVO;
import com.belretra.base.vo.client.bookinfo.CBookInfoVO;
import com.dalvezo.client4594.book.BookInfoActivity;
import com.dalvezo.client4594.common.controller.ActionController;
import com.dalvezo.client4594.common.listener.BaseResultListener;
import com.dalvezo.client4594.common.view.PayToastDialog;
import com.dalvezo.client4594.user.manager.GetUserInfoWebManager;

public class SuccessBuyController {
	private BookInfoActivity infoActivity;
	private CBookInfoVO bookInfo;
	private CBookArticleVO currentArticle;
	
	public SuccessBuyController(BookInfoActivity infoActivity) {
		this.infoActivity = infoActivity;
	}
	
	/**
	 * Both arguments are kept only for the callback; they are not sent with the request, which
	 * passes null as its parameter.
	 */
	public void getData(CBookInfoVO p_bookInfo, CBookArticleVO p_article) {
		this.bookInfo = p_bookInfo;
		this.currentArticle = p_article;
		ActionController.postDate(infoActivity,
				GetUserInfoWebManager.class
				, null
				, new BuySuccessListener());
	}

	/**
	 * As an inner class it reads the controller's bookInfo and currentArticle fields at callback
	 * time, not at construction.
	 */
	private class BuySuccessListener extends BaseResultListener {
		public BuySuccessListener(){
			super(infoActivity);
		}
		
		@Override
		public void onStart() {
			infoActivity.showProgressDialog(false);
		}

		@Override
		public void onSuccess(Object result) {
			// The progress dialog from onStart is removed first so it does not stay under the
			// result dialog.
			infoActivity.removeProgressDialog();
			PayToastDialog dialog = new PayToastDialog(infoActivity);
			dialog.setCurrentArticle(currentArticle);
			dialog.setBookInfo(bookInfo);
			dialog.show();
		}

		@Override
		public void onConnectionError() {
			// The error path also removes the progress dialog before asking the user whether to
			// turn on the network.
			infoActivity.removeProgressDialog();
			AlertDialog.Builder ab = new AlertDialog.Builder(infoActivity);
			ab.setMessage("您目前没有开启网络连接，是否启用？");
			ab.setPositiveButton("启用", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
					infoActivity.startActivity(intent);
					dialog.dismiss();
				}
			}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			}).show();
		}
	}
}
