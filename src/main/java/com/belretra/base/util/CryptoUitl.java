/*
 * Builds a DESede key once in a static block and uses it to turn Base64 ciphertext back into text.
 * decrypt decodes the Base64, decrypts in ECB mode with PKCS5 padding, Base64-decodes the plain
 * bytes again and reads them as UTF-8.
 */
package com.belretra.base.util;

import android.util.Base64;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class CryptoUitl {


	private static final String KEY_ALGORITHM = "DESede";

	private static final String CIPHER_ALGORITHM = "DESede/ECB/PKCS5Padding";// 算法/模式/填充
	private static String charSet = "utf-8";
	private static String key="REPLACE_WITH_DESEDE_KEY_PLACEHOLDER";//设置密钥key

	private static Key secretKey;// 密钥
	static {

		// DESedeKeySpec needs at least 24 key bytes and throws otherwise. If any step fails,
		// secretKey stays null, so each later decrypt fails at init and returns null.
		try {
			/* 根据密钥字符串，生成密钥规范 */
			DESedeKeySpec dks = new DESedeKeySpec(key.getBytes(charSet));
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(KEY_ALGORITHM);/* 密钥工厂 */
			secretKey = keyFactory.generateSecret(dks);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public static String encrypt(String src) {
		return src;
	}

	/**
	 * Returns null for null input and for any failure, such as bad Base64, a wrong key or bad
	 * padding.
	 */
	public static String decrypt(String src) {
		String decryptString = null;
		try {
			if (src == null) {
				return decryptString;
			}

			byte[] bytesrc = Base64.decode(src.getBytes(), Base64.DEFAULT);
			Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
			cipher.init(Cipher.DECRYPT_MODE, secretKey);

			byte[] retByte = cipher.doFinal(bytesrc);

			byte[] b = Base64.decode(retByte, Base64.DEFAULT);
			decryptString = new String(b, charSet);


		} catch (Exception e) {
			e.printStackTrace();
		}
		return decryptString;
	}
}
