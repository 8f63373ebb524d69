/*
 * Keeps one lazily created shared instance over the private preferences file named config, with
 * typed getters that fall back to defaults and setters that write each change synchronously.
 */
package com.dalvezo.client4594.uitl;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写
 */
public class UtilSPutil {

	private static UtilSPutil instance;

	private SharedPreferences sp;

	private UtilSPutil(Context context) {
		sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
	}

	public static UtilSPutil getInstance(Context context) {
		if (instance == null) {
			// Holds the application context rather than the caller's, so the long-lived instance
			// does not keep an activity alive.
			instance = new UtilSPutil(context.getApplicationContext());
		}
		return instance;
	}

	public boolean getBoolean(String key) {
		return getBoolean(key, false);
	}

	public boolean getBoolean(String key, boolean defValue) {
		return sp.getBoolean(key, defValue);
	}

	public void setBoolean(String key, boolean value) {
		// commit() writes to storage before returning, so every setter blocks the calling thread.
		sp.edit().putBoolean(key, value).commit();
	}

	public int getInt(String key) {
		return getInt(key, 0);
	}

	public int getInt(String key, int defValue) {
		return sp.getInt(key, defValue);
	}

	public void setInt(String key, int value) {
		sp.edit().putInt(key, value).commit();
	}

	public String getString(String key) {
		return sp.getString(key, null);
	}

	public void setString(String key, String value) {
		sp.edit().putString(key, value).commit();
	}
}
