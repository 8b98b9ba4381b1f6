package com.cocos.analytics;

import android.content.Context;

/** Stand-in for Cocos Analytics, which the game's scripts start; they are not here, so it is never inited. */
public class CAAgent {
	public static void enableDebug(boolean debug) {}

	public static boolean isInited() {
		return false;
	}

	public static void onResume(Context context) {}

	public static void onPause(Context context) {}

	public static void onDestroy() {}
}
