/*
 * Queues book sections for download and keeps at most three of them in its running list at once,
 * each handled by a DownloadThread. download() adds sections to shared lists and maps under a
 * "bookId_sectionId" key. When no dispatch loop is active, it starts one background thread that
 * may launch one more worker every two seconds. The loop ends only when the waiting list is empty,
 * and only completeDownload() and pauseDownload() shrink that list, so completeDownload() must be
 * called as each section finishes.
 */
package com.dalvezo.client4594.download;

import com.dalvezo.client4594.common.constant.AppData;
import com.dalvezo.client4594.download.vo.CDownLoadParam;
import com.dalvezo.client4594.download.vo.DownloadArticleVO;
import com.dalvezo.client4594.service.DownService;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * 实现文件的下载
 */
public class HttpDownloader {
	private static HttpDownloader downloadWork = null;
	private Map<String, DownloadArticleVO> downloadMap = new HashMap<String, DownloadArticleVO>();
	private Map<String, DownloadThread> downLoadThreadMap = new HashMap<String, DownloadThread>();
	private List<String> threadlist = new Vector<String>();
	private List<String> waitingList = new Vector<String>();
	private boolean loading = false;

	private DownService.DownLoadListener downLoadListener ;

	public HttpDownloader(DownService.DownLoadListener d) {
		downLoadListener = d;
	}
	
	/**
	 * Returns one shared instance. The listener is used only on the first call; later calls get
	 * the existing downloader with its original listener.
	 */
	public static HttpDownloader getInstance(DownService.DownLoadListener d){
		if(downloadWork == null){
			downloadWork = new HttpDownloader(d);
		}
		return downloadWork;
	}
	
	/**
	 * set the new download
	 * 
	 * @param downloadInfoVos
	 */
	private void setDownloadWaitingList(List<DownloadArticleVO> downloadInfoVos) {
		for (DownloadArticleVO vo : downloadInfoVos) {
			// The key for book 12, section 3 is "12_3". A repeated key replaces the stored VO but
			// is not queued twice.
			String keyString = vo.getBook_id() + "_" + vo.getSection_id();
			downloadMap.put(keyString, vo);
			if (!waitingList.contains(keyString)) {
				waitingList.add(keyString);
			}
		}
	}

	/**
	 * 将章节加入等待队列，并最多同时启动3个下载线程
	 * 
	 * @param p
	 */
	public void download(CDownLoadParam p) {
		List<DownloadArticleVO> downloadInfoVos = p.getDownloadArticleList();
		setDownloadWaitingList(downloadInfoVos);
		// A loop that is already running picks up the newly queued keys itself, so no second loop
		// is started.
		if (!loading) {
			new Thread() {
				@Override
				public void run() {
					try {
						while (true) {
							int waitingSize =waitingList.size();
							if (waitingSize > 0) {
								loading = true;
								int threadlistSize = threadlist.size();
								if (threadlistSize < 3) {
									if (threadlistSize < waitingSize) {
										// Running sections were taken from the front of the
										// waiting list, so the next one sits at the index equal to
										// the running count. With 5 waiting and 2 running, index 2
										// is started.
										String key = waitingList.get(threadlistSize);
										if (!threadlist.contains(key)) {
											threadlist.add(key);
											DownloadArticleVO vo = downloadMap.get(key);
											File file = new File(AppData.bookspath + vo.getBook_id());
											DownloadThread downThreads = new DownloadThread(vo, file, downLoadListener);
											downThreads.start();
											downLoadThreadMap.put(key, downThreads);
										}
									}
								}
								// Only one worker starts per pass, so the third one starts about
								// four seconds after the first.
								Thread.sleep(2000);
							} else {
								loading = false;
								break;
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					loading = false;
				}
			}.start();
		}
	}

	public void pauseDownload(List<DownloadArticleVO> downloadInfoVos) {
		for (DownloadArticleVO vo : downloadInfoVos) {
			String keyString = vo.getBook_id() + "_" + vo.getSection_id();
			DownloadThread t = downLoadThreadMap.get(keyString);
			if (t != null) {
				t.setPause();
			}
			// Paused sections are dropped from every list and map, so downloading them again means
			// queuing them through download().
			completeDownload(vo);
		}
	}

	public void completeDownload(DownloadArticleVO vo) {
		String keyString = vo.getBook_id() + "_" + vo.getSection_id();
		if (threadlist.contains(keyString)) {
			threadlist.remove(keyString);
		}
		if (waitingList.contains(keyString)) {
			waitingList.remove(keyString);
		}
		downloadMap.remove(keyString);
		downLoadThreadMap.remove(keyString);
	}
}
