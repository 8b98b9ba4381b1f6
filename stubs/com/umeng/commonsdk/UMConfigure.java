package com.umeng.commonsdk;

import android.util.Log;

/** Stand-in for Umeng's common SDK, whose served build fails the verifier here: it only logs. */
public class UMConfigure {
	public static void setLogEnabled(boolean enabled) {
		Log.i("UMConfigure", "setLogEnabled " + enabled);
	}
}
