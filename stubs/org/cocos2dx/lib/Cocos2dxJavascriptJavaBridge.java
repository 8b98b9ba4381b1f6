package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos engine's bridge to the game's JavaScript VM, which is not here: the script
 * that the game would run is written to the log instead.
 */
public class Cocos2dxJavascriptJavaBridge {
	public static void evalString(String script) {
		Log.i("Cocos2dxJavascriptJavaBridge", "evalString: " + script);
	}
}
