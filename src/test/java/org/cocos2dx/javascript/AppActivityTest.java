/*
 * Robolectric tests that launch AppActivity, call the static methods the game's scripts call, and
 * press buttons on the dialogs the ad classes show. They check the outcome by the latest dialog's
 * title, by lines in ShadowLog, and by the "addtime" and "quittime" values in SettingSp. SettingSp
 * reads AppActivity.mContext, so every test that uses it launches first. The GGSdk2 and
 * GameCenterSDK switches are static and outlive a test.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cqwx.gamesdk.SettingSp;
import com.gamemeng.sdk.GGSdk2;
import com.nearme.game.sdk.GameCenterSDK;

import java.util.GregorianCalendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	/**
	 * 60 * 1000 = 60000 ms. Play-time offsets are built from it, as 90 * MINUTE = 5400000 ms for
	 * an hour and a half.
	 */
	private static final long MINUTE = 60 * 1000;

	@After
	public void resetStandIns() {
		// Puts both static switches back to the values those classes start with, so a test that
		// turns ads off or sets an age cannot leak into the next.
		GGSdk2.setShowAd(true);
		GameCenterSDK.setVerifiedInfo("未查询到实名信息", 1012);
	}

	/** Launches the app's launcher activity as its host does. */
	private static ActivityController<AppActivity> launch() {
		Context context = RuntimeEnvironment.getApplication();
		// setup() runs create, start and resume and makes the activity visible. The returned
		// controller can later pause, stop and destroy it.
		return Robolectric.buildActivity(AppActivity.class, context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup();
	}

	private static String addTime() {
		return SettingSp.getInstance().getStringValue("addtime", "");
	}

	private static void setAddTimeAgo(long millis) {
		// Stores now minus millis as decimal epoch milliseconds: 90 * MINUTE stores now - 5400000,
		// which the app reads as 90 minutes played.
		SettingSp.getInstance().setStringValue("addtime", String.valueOf(System.currentTimeMillis() - millis));
	}

	private static boolean logged(String text) {
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (item.msg.contains(text)) {
				return true;
			}
		}
		return false;
	}

	private static void settle() throws InterruptedException {
		// Lets 200 ms of real time pass, then runs what is queued on the main looper. An
		// interstitial never shows synchronously, and this wait is what brings its dialog up.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String shownTitle() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// null when no dialog was built or the latest one is no longer showing, so a closed dialog
		// never counts as shown.
		return dialog != null && dialog.isShowing() ? String.valueOf(shadowOf(dialog).getTitle()) : null;
	}

	private static void press(String text) {
		// Fails with the text as message when no showing button matches, then drains the looper so
		// work the click posted has run.
		assertTrue(text, GameHost.press(text));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static ViewGroup bannerContainer(AppActivity activity) {
		ViewGroup root = (ViewGroup) activity.getWindow().getDecorView().getRootView();
		// The container is taken as the last child of the window's root; the gravity check makes a
		// wrong pick fail here rather than later.
		ViewGroup container = (ViewGroup) root.getChildAt(root.getChildCount() - 1);
		assertEquals(Gravity.CENTER | Gravity.BOTTOM, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
		return container;
	}

	@Test
	public void launchKeepsTheDaysFirstTimeAndBuildsEverySlot() throws Exception {
		long before = System.currentTimeMillis();
		launch();
		String first = addTime();
		assertTrue(Long.parseLong(first) >= before);
		// Five ms apart, so a launch that rewrote addtime would store a different value and the
		// equality would fail.
		Thread.sleep(5);
		launch();
		assertEquals(first, addTime());
		// Two days back (2 * 24 * 60 * 60000 = 172800000 ms) lies on an earlier day, so this
		// launch must store a fresh time.
		setAddTimeAgo(2 * 24 * 60 * MINUTE);
		long relaunch = System.currentTimeMillis();
		launch();
		assertTrue(Long.parseLong(addTime()) >= relaunch);

		for (int slot = 1; slot <= 4; slot++) {
			AppActivity.showRewardVideoAd(slot);
			assertEquals("获取奖励提示", shownTitle());
			press("取消");
		}
		// Slot n uses the posId at index n - 1: slot 1 shows 49852, slot 2 shows 49850.
		String[] interstitialPosIds = {"49852", "49850"};
		for (int slot = 1; slot <= 2; slot++) {
			AppActivity.showInterstitialAd(slot);
			settle();
			assertEquals("插屏广告 " + interstitialPosIds[slot - 1], shownTitle());
			press("关闭");
		}
	}

	@Test
	public void interstitialShowsAfterADelayAndIsRebuiltOnClose() throws Exception {
		launch();
		AppActivity.showInterstitialAd(2);
		assertEquals(null, shownTitle());
		settle();
		assertEquals("插屏广告 49850", shownTitle());
		press("关闭");
		AppActivity.showInterstitialAd(2);
		settle();
		assertEquals("插屏广告 49850", shownTitle());
	}

	@Test
	public void rewardPlaysTheFoldedSlotAndSendsTheIndexAskedFor() throws Exception {
		launch();
		// Slot 6 plays the same posId as slot 2, 107740, yet the callback reports type 6, the
		// index asked for.
		AppActivity.showRewardVideoAd(6);
		assertEquals("视频播放完成可以获取一次免费奖励机会", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		press("播放");
		assertEquals("激励视频广告 107740", shownTitle());
		press("关闭");
		assertTrue(logged("JsbUtils.showAdCallback('{\"result\":1,\"type\":6}')"));

		AppActivity.showRewardVideoAd(2);
		assertEquals("获取奖励提示", shownTitle());
		press("播放");
		assertEquals("激励视频广告 107740", shownTitle());
		press("关闭");
		assertTrue(logged("JsbUtils.showAdCallback('{\"result\":1,\"type\":2}')"));
	}

	@Test
	public void rewardCancelledOrOutOfRangePlaysNothing() {
		launch();
		AppActivity.showRewardVideoAd(3);
		press("取消");
		assertFalse(logged("视频开始播放"));
		AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
		// Slot 9 is outside the slots: no new dialog is built, so the latest stays the same
		// object, and no request is logged.
		AppActivity.showRewardVideoAd(9);
		assertEquals(tip, ShadowAlertDialog.getLatestAlertDialog());
		assertFalse(logged("视频广告请求成功, rewardVideoAdShowIndex=9"));
	}

	@Test
	public void bannerFollowsThePublishersSwitchAndCloses() {
		AppActivity activity = launch().get();
		ViewGroup container = bannerContainer(activity);
		AppActivity.showBannerAd("");
		assertEquals(View.VISIBLE, container.getVisibility());
		assertEquals("原生模板广告 107636", ((TextView) container.getChildAt(0)).getText().toString());
		assertTrue(logged("onRenderSuccess"));
		// A click on the template view is its close; the app then empties and hides the container.
		container.getChildAt(0).performClick();
		assertEquals(0, container.getChildCount());
		assertEquals(View.GONE, container.getVisibility());

		AppActivity.showBannerAd("");
		AppActivity.closeBannerAd();
		assertEquals(View.GONE, container.getVisibility());

		assertTrue(AppActivity.isShowAdButton());
		assertFalse(AppActivity.isShowShopButton());
		GGSdk2.setShowAd(false);
		assertFalse(AppActivity.isShowAdButton());
		// Cleared first so the count below measures only this call, whatever earlier shows left
		// behind.
		container.removeAllViews();
		AppActivity.showBannerAd("");
		assertEquals(0, container.getChildCount());
	}

	@Test
	public void quitStoresTheTimeAndFinishes() {
		AppActivity activity = launch().get();
		AppActivity.quit();
		assertNotEquals("", SettingSp.getInstance().getStringValue("quittime", ""));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void gameCentreJumpsReachTheGameCentre() {
		launch();
		AppActivity.jumpGameRecommend();
		assertTrue(logged("jumpGameRecommend onSuccess"));
		AppActivity.jumpLeisureSubject();
		assertTrue(logged("jumpLeisureSubject"));
	}

	@Test
	public void onlineTimeCountsFromAddTime() {
		launch();
		setAddTimeAgo(90 * MINUTE);
		// 5400000 ms is 1 whole hour plus 1800000 ms, which is 30 leftover minutes.
		assertEquals("今日已游玩1小时30分钟", AppActivity.getOnlineTime());
		SettingSp.getInstance().setStringValue("addtime", "");
		assertEquals("今日已游玩0小时0分钟", AppActivity.getOnlineTime());
	}

	@Test
	public void realNameCheckLocksMinorsAfterFiveHours() {
		launch();
		assertTrue(logged("未查询到实名信息，还可以继续玩游戏"));
		GameCenterSDK.setVerifiedInfo("20", 0);
		setAddTimeAgo(6 * 60 * MINUTE);
		assertFalse(AppActivity.checkHealthLock());
		GameCenterSDK.setVerifiedInfo("16", 0);
		setAddTimeAgo(4 * 60 * MINUTE + 59 * MINUTE);
		assertFalse(AppActivity.checkHealthLock());
		// 300 minutes locks while 299 did not, so the five-hour limit is inclusive.
		setAddTimeAgo(5 * 60 * MINUTE);
		assertTrue(AppActivity.checkHealthLock());
		GameCenterSDK.setVerifiedInfo("未知", 0);
		// A non-numeric age is caught and its NumberFormatException message logged rather than
		// thrown.
		AppActivity.checkHealthLock();
		assertTrue(logged("For input string: \"未知\""));
	}

	@Test
	public void unverifiedPlayerQuitsAtLaunch() {
		GameCenterSDK.setVerifiedInfo("未实名", 1013);
		AppActivity activity = launch().get();
		assertTrue(activity.isFinishing());
		assertNotEquals("", SettingSp.getInstance().getStringValue("quittime", ""));
	}

	@Test
	public void date2StrFormatsTheLocalDay() {
		// GregorianCalendar months start at 0, so 0 is January. One minute before local midnight
		// still formats as that day.
		assertEquals("2026-01-05", AppActivity.date2Str(new GregorianCalendar(2026, 0, 5, 23, 59).getTime()));
	}

	@Test
	public void onDestroyDestroysEveryAdAndTheBannerTemplate() throws Exception {
		ActivityController<AppActivity> controller = launch();
		ViewGroup container = bannerContainer(controller.get());
		AppActivity.showBannerAd("");
		controller.pause().stop().destroy();
		assertEquals(0, container.getChildCount());
		for (int slot = 1; slot <= 2; slot++) {
			AppActivity.showInterstitialAd(slot);
			settle();
		}
		for (int slot = 1; slot <= 4; slot++) {
			AppActivity.showRewardVideoAd(slot);
		}
		AppActivity.showBannerAd("");
		int failed = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (item.msg.startsWith("onAdFailed") || item.msg.startsWith("请求视频广告失败")) {
				failed++;
			}
		}
		// Two interstitials, four reward slots and one banner give 2 + 4 + 1 = 7, one failure per
		// call. A show that still worked, or failed twice, would change the count.
		assertEquals(2 + 4 + 1, failed);
		assertEquals(null, shownTitle());
	}
}
