/*
 * Launches whatever activity the manifest marks as launcher, resolving its class by name, and
 * sends the log to standard output. Each ';'-separated call is split on whitespace. If the first
 * word names a public AppActivity method taking that many arguments, that method is invoked;
 * otherwise the word is pressed as a dialog button. After each call the main looper is drained and
 * any showing dialog printed; at the end the activity is torn down.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: launches the app's launcher activity in Robolectric, its host here, then plays the
 * game's scripts given by the system property "calls" (see README), printing the log as it goes.
 */
@RunWith(RobolectricTestRunner.class)
public class GameHost {
	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
		// An unset or empty property still yields one empty call, which matches no method or
		// button and takes the else branch. "showRewardVideoAd 2;getOnlineTime" yields two calls.
		for (String call : System.getProperty("calls", "").split(";")) {
			String[] words = call.trim().split("\\s+");
			Method method = null;
			for (Method m : AppActivity.class.getMethods()) {
				// There is no break, so among overloads with the same count the last one
				// getMethods returns wins, and that order is unspecified.
				if (m.getName().equals(words[0]) && m.getParameterCount() == words.length - 1) {
					method = m;
				}
			}
			if (method != null) {
				Object[] args = new Object[words.length - 1];
				for (int i = 0; i < args.length; i++) {
					// int parameters are parsed, so a non-number throws NumberFormatException and
					// ends the run; every other parameter gets the raw word.
					args[i] = method.getParameterTypes()[i] == int.class ? (Object) Integer.valueOf(words[i + 1]) : words[i + 1];
				}
				// The receiver is null, so only static methods can run here.
				Object result = method.invoke(null, args);
				System.out.println("> " + call + (method.getReturnType() == void.class ? "" : " = " + result));
			} else {
				System.out.println("> " + call + (press(words[0]) ? "" : ": 没有这个方法或按钮"));
			}
			Thread.sleep(200);
			shadowOf(Looper.getMainLooper()).idle();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			if (dialog != null && dialog.isShowing()) {
				System.out.println("[对话框] " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
			}
		}
		controller.pause().stop().destroy();
	}

	/** Presses the button with this text on the showing dialog, as the player would. */
	static boolean press(String text) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// which goes from BUTTON_NEUTRAL (-3) through BUTTON_NEGATIVE (-2) to BUTTON_POSITIVE
		// (-1), and the first button whose text matches is clicked.
		for (int which = AlertDialog.BUTTON_NEUTRAL; dialog != null && dialog.isShowing() && which <= AlertDialog.BUTTON_POSITIVE; which++) {
			Button button = dialog.getButton(which);
			if (button != null && text.contentEquals(button.getText())) {
				return button.performClick();
			}
		}
		return false;
	}
}
