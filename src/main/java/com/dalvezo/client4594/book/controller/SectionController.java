/*
 * Combines the download, purchase, pay-order and book-detail requests used by the book screen's
 * section list. Each public method builds a request and posts it through ActionController.postDate
 * with a manager class and a listener. Download, pause and wait also send DownService an Intent
 * with an action under MSG and the request under Param. Per-article operations wrap one
 * DownloadArticleVO in a single-element list. Listeners call back into the activity and adapter
 * from the constructor: loading states go to the adapter, and fetched book info refreshes the
 * section list.
 */
package com.dalvezo.client4594.book.controller;

import android.content.Intent;

import com.belretra.base.vo.client.bookinfo.CBookInfoParam;
import com.belretra.base.vo.client.bookinfo.CBookInfoResult;
import com.belretra.base.vo.client.bookinfo.CBuyBookParam;
import com.belretra.base.vo.client.pay.CQiHupayOrderInfoResult;
import com.belretra.base.vo.client.pay.CThirdPayParam;
import com.dalvezo.client4594.book.BookInfoActivity;
import com.dalvezo.client4594.book.adapter.BookArticlesAdapter;
import com.dalvezo.client4594.book.manager.BookInfoManager;
import com.dalvezo.client4594.book.manager.DownLoadManager;
import com.dalvezo.client4594.book.manager.GetLoadingInfoManager;
import com.dalvezo.client4594.book.manager.UpdateCompleteSizeManager;
import com.dalvezo.client4594.book.manager.UpdateFileSizeManager;
import com.dalvezo.client4594.book.manager.UpdateStatusManager;
import com.dalvezo.client4594.buy.manager.BuyManager;
import com.dalvezo.client4594.common.controller.ActionController;
import com.dalvezo.client4594.common.listener.BaseResultListener;
import com.dalvezo.client4594.download.vo.CDownLoadParam;
import com.dalvezo.client4594.download.vo.CDownLoadResult;
import com.dalvezo.client4594.download.vo.DownloadArticleVO;
import com.dalvezo.client4594.download.vo.DownloadBookVO;
import com.dalvezo.client4594.pay.manager.Qihoo360Manager;
import com.dalvezo.client4594.pay.qihoo.download.StartPayActivity;
import com.dalvezo.client4594.service.DownService;

import java.util.ArrayList;
import java.util.List;

public class SectionController {

	private BookInfoActivity bookInfoActivity;
	/**
	 * Target for the download states returned by getDownLoading.
	 */
	private BookArticlesAdapter bookArticlesAdapter;

	public SectionController(BookInfoActivity act, BookArticlesAdapter adapter) {
		this.bookInfoActivity = act;
		this.bookArticlesAdapter = adapter;
	}

	/**
	 * The request holds only a DownloadBookVO with the book id. GetDownLoadingResultListener
	 * applies the reply to the adapter.
	 */
	public void getDownLoading(int bookId) {
		CDownLoadParam param = new CDownLoadParam();
		DownloadBookVO bVO = new DownloadBookVO();
		bVO.setBook_id(bookId);
		param.setDownloadBookVO(bVO);
		ActionController.postDate(bookInfoActivity,
				GetLoadingInfoManager.class, param,
				new GetDownLoadingResultListener());
	}

	/**
	 * 下载
	 * 
	 * @param p
	 */
	public void downLoad(CDownLoadParam p) {
		// Posts to DownLoadManager before starting the service with the same param.
		ActionController.postDate(bookInfoActivity, DownLoadManager.class, p,
				new BaseResultListener(bookInfoActivity));
		downLoadService(p);
	}

	/**
	 * 开启下载后台
	 * 
	 * @param p
	 */
	public void downLoadService(CDownLoadParam p) {
		Intent downloadIntent = new Intent(bookInfoActivity, DownService.class);
		// ACTION_DOWN under MSG picks the service action. pauseService uses ACTION_STOP under the
		// same key, with Param for the request.
		downloadIntent.putExtra("MSG", DownService.ACTION_DOWN);
		downloadIntent.putExtra("Param", p);
		bookInfoActivity.startService(downloadIntent);
	}

	/**
	 * 暂停下载
	 * 
	 * @param downloadArticleVO
	 */
	public void pauseDown(DownloadArticleVO downloadArticleVO) {
		CDownLoadParam p = new CDownLoadParam();
		// The request carries articles as a list, so the one VO is wrapped. ArrayList also accepts
		// a null VO.
		List<DownloadArticleVO> list = new ArrayList<DownloadArticleVO>();
		list.add(downloadArticleVO);
		p.setDownloadArticleList(list);

		// The status is posted first, then the service is sent the stop action with the same
		// request.
		ActionController.postDate(bookInfoActivity, UpdateStatusManager.class,
				p, new BaseResultListener(bookInfoActivity));
		pauseService(p);
	}

	/**
	 * 暂停下载后台
	 * 
	 * @param p
	 */
	public void pauseService(CDownLoadParam p) {
		Intent downloadIntent = new Intent(bookInfoActivity, DownService.class);
		downloadIntent.putExtra("MSG", DownService.ACTION_STOP);
		downloadIntent.putExtra("Param", p);
		bookInfoActivity.startService(downloadIntent);
	}

	/**
	 * 完成下载
	 * 
	 * @param downloadArticleVO
	 */
	public void completeDown(DownloadArticleVO downloadArticleVO) {
		// Only the status is posted here. Unlike pause and wait, no service Intent is sent.
		CDownLoadParam p = new CDownLoadParam();
		List<DownloadArticleVO> list = new ArrayList<DownloadArticleVO>();
		list.add(downloadArticleVO);
		p.setDownloadArticleList(list);
		ActionController.postDate(bookInfoActivity, UpdateStatusManager.class,
				p, new BaseResultListener(bookInfoActivity));
	}

	/**
	 * 等待下载
	 * 
	 * @param downloadArticleVO
	 */
	public void waitDown(DownloadArticleVO downloadArticleVO) {
		CDownLoadParam p = new CDownLoadParam();
		List<DownloadArticleVO> list = new ArrayList<DownloadArticleVO>();
		list.add(downloadArticleVO);
		p.setDownloadArticleList(list);
		// Same status post as pauseDown, but the service then gets the download action instead of
		// the stop action.
		ActionController.postDate(bookInfoActivity, UpdateStatusManager.class,
				p, new BaseResultListener(bookInfoActivity));
		downLoadService(p);
	}

	/**
	 * 更新补全大小文件
	 * 
	 * @param downloadArticleVO
	 */
	public void updateCompleteSize(DownloadArticleVO downloadArticleVO) {
		CDownLoadParam p = new CDownLoadParam();
		List<DownloadArticleVO> list = new ArrayList<DownloadArticleVO>();
		list.add(downloadArticleVO);
		p.setDownloadArticleList(list);
		// Size updates go only to their manager; the service is not involved.
		ActionController.postDate(bookInfoActivity,
				UpdateCompleteSizeManager.class, p, new BaseResultListener(
						bookInfoActivity));
	}

	/**
	 * 更新文件大小文件
	 * 
	 * @param downloadArticleVO
	 */
	public void updateFileSize(DownloadArticleVO downloadArticleVO) {
		CDownLoadParam p = new CDownLoadParam();
		List<DownloadArticleVO> list = new ArrayList<DownloadArticleVO>();
		list.add(downloadArticleVO);
		p.setDownloadArticleList(list);
		// Same request shape as updateCompleteSize, posted to UpdateFileSizeManager.
		ActionController.postDate(bookInfoActivity, UpdateFileSizeManager.class,
				p, new BaseResultListener(bookInfoActivity));
	}

	public void buyBook(CBuyBookParam buyBookParam) {
		// BuyBookResultListener casts the reply to a pay order result, and any other type throws
		// ClassCastException.
		ActionController.postDate(bookInfoActivity, BuyManager.class, buyBookParam,
				new BuyBookResultListener());
	}

	class BuyBookResultListener extends BaseResultListener {

		public BuyBookResultListener() {
			super(bookInfoActivity);
		}

		@Override
		public void onSuccess(Object result) {
			CQiHupayOrderInfoResult r = (CQiHupayOrderInfoResult) result;
			Intent intent = new Intent();
			intent.putExtra("token", r.getToken());
			intent.putExtra("seckey", r.getSeckey());
			intent.setClass(bookInfoActivity, StartPayActivity.class);
		}

	}
	
	public void payQihoo() {
		CThirdPayParam p = new CThirdPayParam();
		// Requests a pay order for the fixed product id 9.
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
			// Shows the progress dialog when the request starts. onSuccess removes it after
			// starting the pay screen.
			bookInfoActivity.showProgressDialog(true);
		}

		@Override
		public void onSuccess(Object result) {
			CQiHupayOrderInfoResult r = (CQiHupayOrderInfoResult) result;
			Intent intent = new Intent();
			intent.putExtra("token", r.getToken());
			intent.putExtra("seckey", r.getSeckey());
			intent.setClass(bookInfoActivity, StartPayActivity.class);
			// Only the token and seckey are passed on to StartPayActivity.
			bookInfoActivity.startActivity(intent);
			bookInfoActivity.removeProgressDialog();
		}
	}

	/**
	 * 获取下载状态并刷新列表
	 */
	class GetDownLoadingResultListener extends BaseResultListener {

		public GetDownLoadingResultListener() {
			super(bookInfoActivity);
		}

		@Override
		public void onSuccess(Object result) {
			CDownLoadResult r = (CDownLoadResult) result;
			List<DownloadArticleVO> downloadArticleList = r
					.getDownloadArticleList();
			// The returned article list goes straight to the adapter given to the constructor.
			bookArticlesAdapter.setDownStatusMap(downloadArticleList);
		}

	}

	/**
	 * Unlike BookInfoController, this fetch shows no progress dialog and only refreshes the
	 * section list.
	 */
	public void getBookInfoData(int bookID, int entrance) {
		CBookInfoParam param = new CBookInfoParam();
		param.setBook_id(bookID);
		param.setEntrance(entrance);
		ActionController.postDate(bookInfoActivity, BookInfoManager.class, param,
				new GetBookInfoResultListener());
	}

	class GetBookInfoResultListener extends BaseResultListener {

		public GetBookInfoResultListener() {
			super(bookInfoActivity);
		}

		@Override
		public void onSuccess(Object result) {
			CBookInfoResult bookInfoResult = (CBookInfoResult) result;
			// Only the section list view is refreshed; the activity's stored book info is not set
			// here.
			bookInfoActivity.updateSectionListView(bookInfoResult.getBookInfo());
		}

	}
}
