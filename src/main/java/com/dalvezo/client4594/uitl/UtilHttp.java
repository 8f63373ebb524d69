/*
 * Sends a parameter object as a JSON POST body and returns the response body as a UTF-8 string.
 */
package com.dalvezo.client4594.uitl;

import com.belretra.base.vo.client.base.CBaseParam;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Http 请求
 */
public class UtilHttp {

	/**
	 * 以JSON提交参数，返回结果内容，失败返回null
	 */
	public static String postData(String url, CBaseParam param) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			OutputStream os = conn.getOutputStream();
			// Gson serializes the object's runtime class, so fields of CBaseParam subclasses are
			// sent too.
			os.write(UtilGsonTransform.toJson(param).getBytes("UTF-8"));
			os.close();
			// Only status 200 counts as success; any other status, like any exception, returns
			// null, so callers cannot tell the kinds of failure apart.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream is = conn.getInputStream();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			int len;
			while ((len = is.read(buf)) != -1) {
				bos.write(buf, 0, len);
			}
			is.close();
			return bos.toString("UTF-8");
		} catch (Exception e) {
			return null;
		} finally {
			// disconnect runs on every path, including the early null returns.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
