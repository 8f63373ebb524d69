/*
 * Downloads one section's audio in its own thread and can resume a partial download. It decrypts
 * the stored URL and names the file after the URL's MD5. It asks for the bytes past completeSize
 * with a Range header and writes them at that offset. Progress lives in the shared
 * DownloadArticleVO. The listener gets onStart, then onProgress on each whole-percent change, then
 * onComplete or onError. setPause ends the loop before the next read, and the thread then closes
 * its streams and calls onComplete as usual.
 */
package com.dalvezo.client4594.download;

import com.belretra.base.util.CryptoUitl;
import com.dalvezo.client4594.download.vo.DownloadArticleVO;
import com.dalvezo.client4594.service.DownService;
import com.dalvezo.client4594.uitl.UtilMD5Encryption;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 单个章节的下载线程，支持断点续传
 */
public class DownloadThread extends Thread {

	private DownloadArticleVO vo;
	private File bookDir;
	private DownService.DownLoadListener listener;
	/**
	 * volatile, so a setPause call from another thread is seen by the read loop.
	 */
	private volatile boolean pause = false;

	public DownloadThread(DownloadArticleVO vo, File bookDir, DownService.DownLoadListener listener) {
		this.vo = vo;
		this.bookDir = bookDir;
		this.listener = listener;
	}

	public void setPause() {
		pause = true;
	}

	@Override
	public void run() {
		try {
			String url = CryptoUitl.decrypt(vo.getDownload_url());
			bookDir.mkdirs();
			// Hashing the decrypted URL gives the same file name on every attempt, so a resumed
			// download reopens the same file.
			File file = new File(bookDir, UtilMD5Encryption.getMd5Value(url) + ".mp3");
			int start = vo.getCompleteSize();
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			if (start > 0) {
				conn.setRequestProperty("Range", "bytes=" + start + "-");
			}
			int code = conn.getResponseCode();
			// 200 means the server ignored the Range header and is sending the whole file, so
			// writing restarts at offset 0; 206 keeps the resume offset.
			if (code == 200) {
				start = 0;
			} else if (code != 206) {
				throw new IOException("http " + code);
			}
			vo.setCompleteSize(start);
			// The content length covers only the bytes being sent, so start is added back; for
			// example, 3000 already stored plus 7000 sent gives 10000.
			vo.setFileSize(start + conn.getContentLength());
			listener.onStart(vo);
			InputStream in = conn.getInputStream();
			RandomAccessFile out = new RandomAccessFile(file, "rw");
			// rw mode keeps the existing bytes, and the seek places resumed data right after them.
			out.seek(start);
			byte[] buffer = new byte[4096];
			int len;
			int percent = -1;
			while (!pause && (len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
				vo.setCompleteSize(vo.getCompleteSize() + len);
				// Percent of the total as an integer; onProgress fires only when it changes, so at
				// most 101 times rather than once per 4 KB chunk.
				if (vo.getCompleteSize() * 100L / vo.getFileSize() != percent) {
					percent = (int) (vo.getCompleteSize() * 100L / vo.getFileSize());
					listener.onProgress(vo);
				}
			}
			out.close();
			in.close();
			conn.disconnect();
			listener.onComplete(vo);
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, including a status other than 200 or 206, reaches the listener only as
			// onError.
			listener.onError(vo);
		}
	}
}
