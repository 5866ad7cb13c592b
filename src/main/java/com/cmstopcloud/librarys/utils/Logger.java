/*
 * Writes error and info messages to the Android log under one fixed tag.
 */
package com.cmstopcloud.librarys.utils;

import android.util.Log;

public class Logger {
	private static final String TAG = "cloud";

	public static void e(String msg) {
		Log.e(TAG, msg);
	}

	public static void i(String msg) {
		Log.i(TAG, msg);
	}
}
