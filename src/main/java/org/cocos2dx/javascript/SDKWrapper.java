/*
 * Hands out one shared instance whose view and lifecycle methods all have empty bodies. Because
 * they keep no state, they can be called in any order, any number of times and with any argument,
 * null included, and nothing changes.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

/**
 * The hook through which AppActivity hands its view and lifecycle to plugged-in SDKs. No SDK is
 * plugged in in this build (AppActivity calls its SDKs itself), so every call ends here.
 */
public class SDKWrapper {
	/**
	 * Built when the class loads, so getInstance never returns null and needs no locking.
	 */
	private static final SDKWrapper mInstance = new SDKWrapper();

	public static SDKWrapper getInstance() {
		return mInstance;
	}

	public void init(Context context) {}

	public void setGLSurfaceView(GLSurfaceView view) {}

	public void onResume() {}

	public void onPause() {}

	public void onDestroy() {}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {}

	public void onNewIntent(Intent intent) {}

	public void onRestart() {}

	public void onStop() {}

	public void onBackPressed() {}

	public void onConfigurationChanged(Configuration newConfig) {}

	public void onRestoreInstanceState(Bundle savedInstanceState) {}

	public void onSaveInstanceState(Bundle outState) {}

	public void onStart() {}
}
