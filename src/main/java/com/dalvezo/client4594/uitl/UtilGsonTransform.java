/*
 * Static wrapper around one shared Gson instance for JSON conversion.
 */
package com.dalvezo.client4594.uitl;

import com.google.gson.Gson;

/**
 * JSON 与对象互转
 */
public class UtilGsonTransform {

	/**
	 * Gson instances are thread-safe, so one is shared by all calls.
	 */
	private static Gson gson = new Gson();

	public static <T> T fromJson(String json, Class<T> clazz) {
		return gson.fromJson(json, clazz);
	}

	public static String toJson(Object obj) {
		return gson.toJson(obj);
	}
}
