package com.opos.mobad.api.listener;

/** Stand-in for OPPO's ad SDK, which no registry serves: the rewarded video's callbacks. */
public interface IRewardVideoAdListener {
	void onReward(Object... args);

	void onAdSuccess();

	@Deprecated
	void onAdFailed(String msg);

	void onAdFailed(int code, String msg);

	void onAdClick(long playProgress);

	void onVideoPlayStart();

	void onVideoPlayComplete();

	void onVideoPlayError(String msg);

	void onVideoPlayClose(long playProgress);

	void onLandingPageOpen();

	void onLandingPageClose();
}
