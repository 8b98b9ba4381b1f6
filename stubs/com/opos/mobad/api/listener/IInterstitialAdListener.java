package com.opos.mobad.api.listener;

/** Stand-in for OPPO's ad SDK, which no registry serves: the interstitial's callbacks. */
public interface IInterstitialAdListener {
	void onAdShow();

	@Deprecated
	void onAdFailed(String errMsg);

	void onAdFailed(int code, String msg);

	void onAdClick();

	void onAdReady();

	void onAdClose();
}
