package com.gamesdk.common.utils;

import android.util.Log;

/** Stand-in for the publisher SDK's logger: android.util.Log at the same levels. */
public class DebugUtil {
	public static void e(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}

	public static void i(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}
}
