package com.gamemeng.sdk;

/** Stand-in for the publisher SDK's ad switch: ads may show unless a test turns them off. */
public class GGSdk2 {
	private static final GGSdk2 mInstance = new GGSdk2();
	private static boolean showAd = true;

	public static GGSdk2 getInstance() {
		return mInstance;
	}

	public static void setShowAd(boolean show) {
		showAd = show;
	}

	public boolean isShowAd() {
		return showAd;
	}
}
