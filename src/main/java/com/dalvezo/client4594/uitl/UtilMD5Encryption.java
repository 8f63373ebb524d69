/*
 * Returns the MD5 digest of a UTF-8 string as 32 lowercase hex characters, or null on failure.
 */
package com.dalvezo.client4594.uitl;

import java.security.MessageDigest;

/**
 * MD5 加密
 */
public class UtilMD5Encryption {

	/**
	 * 返回小写32位MD5值
	 */
	public static String getMd5Value(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// OR-ing with 0x100 forces three hex digits and substring(1) keeps the last two,
				// so the byte 0x0a becomes 0a instead of a.
				sb.append(Integer.toHexString((b & 0xff) | 0x100).substring(1));
			}
			return sb.toString();
		} catch (Exception e) {
			return null;
		}
	}
}
