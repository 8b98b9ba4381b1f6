package com.nearme.game.sdk.callback;

/** Stand-in for OPPO's game centre SDK, which no registry serves: a call's answer. */
public interface ApiCallback {
	void onSuccess(String content);

	void onFailure(String content, int resultCode);
}
