package com.nearme.game.sdk;

import android.app.Activity;
import android.util.Log;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.common.model.biz.ReportUserGameInfoParam;
import com.nearme.game.sdk.common.model.biz.ReqUserInfoParam;

/**
 * Stand-in for OPPO's game centre SDK, which no registry serves. There is no sign-in service or game centre app here: sign-in calls
 * fail, jumps are logged, and the real-name check reports the answer it holds, by default 1012 (no
 * real-name record).
 */
public class GameCenterSDK {
	private static final String TAG = "GameCenterSDK";
	private static final String NO_SERVICE = "没有登录服务";
	private static final GameCenterSDK mInstance = new GameCenterSDK();
	private static String verifiedContent = "未查询到实名信息";
	private static int verifiedCode = 1012;

	public static GameCenterSDK getInstance() {
		return mInstance;
	}

	/** Code 0 answers onSuccess(content), content being the age; any other code answers onFailure(content, code). */
	public static void setVerifiedInfo(String content, int code) {
		verifiedContent = content;
		verifiedCode = code;
	}

	public void doGetVerifiedInfo(ApiCallback callback) {
		if (verifiedCode == 0) {
			callback.onSuccess(verifiedContent);
		} else {
			callback.onFailure(verifiedContent, verifiedCode);
		}
	}

	public void jumpLeisureSubject() {
		Log.i(TAG, "jumpLeisureSubject: 游戏中心不在本机");
	}

	/**
	 * Ignores both strings and always succeeds with empty content; the real SDK opens the game
	 * centre.
	 */
	public void jumpGameRecommend(String arg0, String arg1, ApiCallback callback) {
		Log.i(TAG, "jumpGameRecommend: 游戏中心不在本机");
		callback.onSuccess("");
	}

	/**
	 * These four ignore their arguments and always fail with code -1, never reaching onSuccess.
	 */
	public void doLogin(Activity activity, ApiCallback callback) {
		callback.onFailure(NO_SERVICE, -1);
	}

	public void doGetTokenAndSsoid(ApiCallback callback) {
		callback.onFailure(NO_SERVICE, -1);
	}

	public void doGetUserInfo(ReqUserInfoParam param, ApiCallback callback) {
		callback.onFailure(NO_SERVICE, -1);
	}

	public void doReportUserGameInfoData(ReportUserGameInfoParam param, ApiCallback callback) {
		callback.onFailure(NO_SERVICE, -1);
	}
}
