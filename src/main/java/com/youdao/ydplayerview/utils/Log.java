/*
 * Sends error messages to android.util.Log under one fixed tag, while i and d discard their input.
 * e formats the template with its arguments; when an argument is missing, it logs the exception
 * and the raw template.
 */
package com.youdao.ydplayerview.utils;

import java.util.MissingFormatArgumentException;

/**
 * Log + 统一前缀管理
 * 
 */
public class Log {

	public static final String TAG = "Vitamio[Player]";

	public static void i(String template, Object... args) {
	}

	public static void d(String template, Object... args) {
	}

	public static void e(String template, Object... args) {
		try {
			android.util.Log.e(TAG, String.format(template, args));
		} catch (MissingFormatArgumentException ex) {
			android.util.Log.e(TAG, "vitamio.Log", ex);
			android.util.Log.e(TAG, template);
		}
	}

	public static void e(String template, Throwable th) {
		android.util.Log.e(TAG, template, th);

	}
}
