package com.cqwx.gamesdk;

import android.content.Context;
import android.content.SharedPreferences;

import org.cocos2dx.javascript.AppActivity;

/** Stand-in for the publisher SDK's settings store: the app's SharedPreferences, reached through AppActivity.mContext. */
public class SettingSp {
	private static final SettingSp mInstance = new SettingSp();

	public static SettingSp getInstance() {
		return mInstance;
	}

	private SharedPreferences prefs() {
		return AppActivity.mContext.getSharedPreferences("SettingSp", Context.MODE_PRIVATE);
	}

	public String getStringValue(String key, String defValue) {
		return prefs().getString(key, defValue);
	}

	public void setStringValue(String key, String value) {
		prefs().edit().putString(key, value).apply();
	}
}
