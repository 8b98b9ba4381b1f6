package com.cqwx.gamesdk.oppo;

import android.app.Activity;

/** Stand-in for the publisher SDK's OPPO channel: quitting the game finishes the activity. */
public class YmOppoSDK {
	private static final YmOppoSDK mInstance = new YmOppoSDK();

	public static YmOppoSDK getInstance() {
		return mInstance;
	}

	public void quitGame(Activity activity) {
		activity.finish();
	}
}
