/*
 * Hosts the Cocos game, passes every lifecycle event on to SDKWrapper and the analytics agents,
 * and offers static entry points for ads, play time, the age check and quitting. The static
 * methods work on the instance stored in mAppActivity and on the static ad maps, so onCreate of
 * the root instance must run before any of them is called. Show calls record the requested slot in
 * a static index. The ad listeners later read that index to choose which ad to show, reward,
 * destroy or rebuild. The "addtime" preference holds the first launch time of the current day,
 * which feeds the age check and the play-time text.
 */
package org.cocos2dx.javascript;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cocos.analytics.CAAgent;
import com.cqwx.gamesdk.SettingSp;
import com.cqwx.gamesdk.oppo.YmOppoSDK;
import com.gamemeng.sdk.GGSdk2;
import com.gamesdk.common.utils.DebugUtil;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.common.model.biz.ReportUserGameInfoParam;
import com.nearme.game.sdk.common.model.biz.ReqUserInfoParam;
import com.opos.mobad.api.ad.BannerAd;
import com.opos.mobad.api.ad.InterstitialAd;
import com.opos.mobad.api.ad.NativeTempletAd;
import com.opos.mobad.api.ad.RewardVideoAd;
import com.opos.mobad.api.listener.IInterstitialAdListener;
import com.opos.mobad.api.listener.INativeTempletAdListener;
import com.opos.mobad.api.listener.IRewardVideoAdListener;
import com.opos.mobad.api.params.INativeTempletAdView;
import com.opos.mobad.api.params.NativeAdError;
import com.opos.mobad.api.params.NativeAdSize;
import com.opos.mobad.api.params.RewardVideoAdParams;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class AppActivity extends Cocos2dxActivity {
	/**
	 * Set to this activity in onCreate; stays null if no root instance has been created.
	 */
	public static Context mContext;
	/**
	 * The instance every static method acts through; it is assigned only after the task-root check
	 * in onCreate passes.
	 */
	private static AppActivity mAppActivity;
	/**
	 * Text of the reward confirmation dialog, picked in onAdSuccess from the ad's reward scene.
	 * For a scene outside 1 to 3 it keeps whatever text an earlier ad set.
	 */
	private static String mRewardTips;
	private static final String TAG = AppActivity.class.getSimpleName();
	/**
	 * Interstitial slot (1 or 2) to ad object; the entry is replaced each time the slot is
	 * preloaded.
	 */
	private static Map<Integer, InterstitialAd> mInterstitialAdMaps;
	/**
	 * Interstitial slot to the position id string given to the ad constructor.
	 */
	private static Map<Integer, String> mInterstitialAdPosMaps;
	/**
	 * Slot last passed to showInterstitialAd; every interstitial listener's onAdReady and
	 * onAdClose act on this slot.
	 */
	private static int interstitialAdShowIndex = 1;
	/**
	 * Reward slot (1 to 4) to ad object; show requests 5 to 8 reuse slots 1 to 4.
	 */
	private static Map<Integer, RewardVideoAd> mRewardVideoAdMaps;
	private static Map<Integer, String> mRewardVideoAdPosMaps;
	private static long dayMillis = 24 * 60 * 60 * 1000;// 一天的毫秒数
	private static long hourMillis = 60 * 60 * 1000;// 一小时的毫秒数
	private static long minuteMillis = 60 * 1000;// 一分钟的毫秒数
	/**
	 * Only ever set to true, in the success callback of getVerifiedInfo; no shown code clears it.
	 */
	private static boolean isHealthLock;
	private static final String REWARD_TOAST_TEXT = "完成任务、恭喜成功获取一次免费奖励机会";
	/**
	 * Raw value given to showRewardVideoAd (1 to 8), sent back to the script as "type" in the
	 * reward callback.
	 */
	private static int rewardVideoAdShowIndex = 1;
	/**
	 * rewardVideoAdShowIndex folded onto a real slot: 5 to 8 become 1 to 4, and other values pass
	 * through unchanged.
	 */
	private static int tmpRewardVideoAdShowIndex = 1;
	private static BannerAd mBannerAd;
	/**
	 * FrameLayout anchored bottom-centre over the window; it holds at most one native banner view
	 * at a time.
	 */
	private ViewGroup mNativeBannerAdContainer;
	/**
	 * Banner width in dp, recomputed as half the screen width.
	 */
	private int mWidth = 200;
	/**
	 * Banner height in dp, passed to the native ad size builder.
	 */
	private int mHeight = 55;
	private NativeTempletAd mNativeBannerTempletAd;
	private INativeTempletAdView mINativeBannerTempletAdView;

	/**
	 * Sets up the SDKs, the banner container, the daily start time and the ad maps, and queues
	 * preloads of every interstitial and reward slot.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A non-root instance returns here, so mAppActivity, the maps and the SDK setup stay as
		// the root instance left them. This is why onDestroy compares mAppActivity with this.
		if (!isTaskRoot()) {
			return;
		}
		SDKWrapper.getInstance().init(this);

		CAAgent.enableDebug(false);
		UMConfigure.setLogEnabled(false);
		UMGameAgent.init(this);
		mAppActivity = this;
		mContext = this;
		// The container must exist before any native banner callback adds views to it.
		addBannerViewToContentView(this);
		// Example: a 1080 px wide screen at density 3 gives px2dip 360, so the banner is 180 dp
		// wide.
		mWidth = px2dip(this, getScreenWidth()) / 2;

		// "addtime" is kept as the first launch time of the current calendar day. If the stored
		// day differs from today it is overwritten with now. For example, a value from yesterday
		// 21:00 becomes today's launch time. A non-numeric stored value makes Long.parseLong throw
		// here.
		long nowTime = System.currentTimeMillis();
		String nowDate = "";
		String addTime = SettingSp.getInstance().getStringValue("addtime", "");
		DebugUtil.e(TAG, "SettingSp addtime=" + addTime);
		if (addTime != null && !addTime.equals("")) {
			nowDate = date2Str(new Date(Long.parseLong(addTime)));
			String todayDate = date2Str(new Date());
			if (!todayDate.equals(nowDate)) {
				SettingSp.getInstance().setStringValue("addtime", String.valueOf(nowTime));
			}
		} else {
			SettingSp.getInstance().setStringValue("addtime", String.valueOf(nowTime));
		}
		
		// The maps must exist before the preloads below, because their UI-thread runnables put
		// into them.
		mInterstitialAdMaps = new HashMap<Integer, InterstitialAd>();
		mInterstitialAdPosMaps = new HashMap<Integer, String>();

		mRewardVideoAdMaps = new HashMap<Integer, RewardVideoAd>();
		mRewardVideoAdPosMaps = new HashMap<Integer, String>();

		// Each preload is queued on the UI thread, so the map entries appear after onCreate
		// returns.
		mInterstitialAdPosMaps.put(1, "49852");
		mInterstitialAdPosMaps.put(2, "49850");
		preloadedInterstitialAd(1);
		preloadedInterstitialAd(2);

		mRewardVideoAdPosMaps.put(1, "107635");
		mRewardVideoAdPosMaps.put(2, "107740");
		mRewardVideoAdPosMaps.put(3, "107741");
		mRewardVideoAdPosMaps.put(4, "107743");
		preloadedRewardVideoAd(1);
		preloadedRewardVideoAd(2);
		preloadedRewardVideoAd(3);
		preloadedRewardVideoAd(4);
		// Starts the age check at startup; its callback may set isHealthLock or quit.
		getVerifiedInfo();
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// TestCpp should create stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		// The wrapper is given the view before it is returned to the engine.
		SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView);
		return glSurfaceView;
	}

	@Override
	protected void onResume() {
		super.onResume();
		SDKWrapper.getInstance().onResume();
		// The Cocos agent is resumed, paused and destroyed only once it reports itself
		// initialised.
		if (CAAgent.isInited()) {
			CAAgent.onResume(this);
		}
		UMGameAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		SDKWrapper.getInstance().onPause();
		if (CAAgent.isInited()) {
			CAAgent.onPause(this);
		}
		UMGameAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		SDKWrapper.getInstance().onDestroy();
		if (CAAgent.isInited()) {
			CAAgent.onDestroy();
		}

		// The instance that set up the shared preloaded ads destroys them here; a non-root instance
		// leaves them. The native template view is released before the template ad that produced it.
		if (mAppActivity == this && mInterstitialAdMaps != null && mInterstitialAdMaps.size() > 0) {
			for (Map.Entry<Integer, InterstitialAd> entry : mInterstitialAdMaps.entrySet()) {
				if (entry.getValue() != null) {
					entry.getValue().destroyAd();
				}
			}
		}

		if (mAppActivity == this && mRewardVideoAdMaps != null && mRewardVideoAdMaps.size() > 0) {
			for (Map.Entry<Integer, RewardVideoAd> entry : mRewardVideoAdMaps.entrySet()) {
				if (entry.getValue() != null) {
					entry.getValue().destroyAd();
				}
			}
		}
		if (mINativeBannerTempletAdView != null) {
			mINativeBannerTempletAdView.destroy();
		}
		
		if (mNativeBannerTempletAd != null) {
			mNativeBannerTempletAd.destroyAd();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		SDKWrapper.getInstance().onNewIntent(intent);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		SDKWrapper.getInstance().onRestart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		SDKWrapper.getInstance().onStop();
	}

	/**
	 * The wrapper is notified before super, which may finish the activity.
	 */
	@Override
	public void onBackPressed() {
		SDKWrapper.getInstance().onBackPressed();
		super.onBackPressed();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		SDKWrapper.getInstance().onConfigurationChanged(newConfig);
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		SDKWrapper.getInstance().onSaveInstanceState(outState);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onStart() {
		SDKWrapper.getInstance().onStart();
		super.onStart();
	}

	/**
	 * 预加载插屏广告
	 */
	public static void preloadedInterstitialAd(final int adPosId) {
		DebugUtil.e(TAG, "预加载插屏广告位：adPosId=" + adPosId);
		// Builds the slot's ad object on the UI thread. Any earlier object in the slot is simply
		// replaced here; onAdClose destroys it before calling back in.
		mAppActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					// A slot with no position id passes null to the constructor.
					mInterstitialAdMaps.put(adPosId, new InterstitialAd(mAppActivity, mInterstitialAdPosMaps.get(adPosId)));
					mInterstitialAdMaps.get(adPosId).setAdListener(new IInterstitialAdListener() {
						
						@Override
						public void onAdShow() {
							DebugUtil.e(TAG, "插屏广告展示");
						}
						
						@SuppressWarnings("deprecation")
						@Override
						public void onAdFailed(String errMsg) {
							DebugUtil.e(TAG, "插屏广告请求败:errMsg=" + (errMsg == null ? "" : errMsg));
						}
						
						@Override
						public void onAdFailed(int code, String msg) {
							DebugUtil.e(TAG, "onAdFailed:code=" + code + ", msg:" + msg);
						}
						
						@Override
						public void onAdClick() {
							DebugUtil.e(TAG, "插屏广告被点击");
						}
						
						// Fires after loadAd from showInterstitialAd completes. The existence
						// check uses this listener's own slot, but the ad shown is the one at
						// interstitialAdShowIndex.
						@Override
						public void onAdReady() {
							DebugUtil.e(TAG, "插屏广告请求成功");
							if (mInterstitialAdMaps != null && mInterstitialAdMaps.containsKey(adPosId) && mInterstitialAdMaps.get(adPosId) != null) {
								mInterstitialAdMaps.get(interstitialAdShowIndex).showAd();
							}
						}
						
						// Destroys the closed slot and preloads it again, so the next
						// showInterstitialAd finds a fresh object.
						@Override
						public void onAdClose() {
							DebugUtil.e(TAG, "插屏广告展示");
							mInterstitialAdMaps.get(interstitialAdShowIndex).destroyAd();
							preloadedInterstitialAd(interstitialAdShowIndex);
						}
					});
				} catch (Exception e) {
					DebugUtil.e(TAG, e.getMessage());
				}
			}
		});
	}

	/**
	 * Queues initRewardVideoAd on the UI thread; exceptions from construction are only logged.
	 */
	public static void preloadedRewardVideoAd(final int adPosId) {
		DebugUtil.e(TAG, "预加载激励视频广告位：adPosId=" + adPosId);
		mAppActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					initRewardVideoAd(adPosId);
				} catch (Exception e) {
					DebugUtil.e(TAG, e.getMessage());
				}
			}
		});
	}
	
	/**
	 * Replaces the slot's reward ad. The listener runs the flow: onAdSuccess asks for confirmation
	 * and shows the ad, onReward reports to the script, and onVideoPlayClose destroys and rebuilds
	 * the slot.
	 */
	private static void initRewardVideoAd(final int adPosId) {
		mRewardVideoAdMaps.put(adPosId, new RewardVideoAd(mAppActivity, mRewardVideoAdPosMaps.get(adPosId),
				new IRewardVideoAdListener() {

            @Override
			public void onReward(Object... args) {
				DebugUtil.e(TAG, "给用户发放奖励.");
				// Posts to the GL thread, where the JavaScript engine is driven. For example, a
				// show requested with 6 sends {"result":1,"type":6} inside single quotes to
				// JsbUtils.showAdCallback.
				mAppActivity.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						try {
							JSONObject json = new JSONObject();
							json.put("result", 1);
							json.put("type", rewardVideoAdShowIndex);
							// Any exception in building or sending the result is swallowed without
							// logging.
							Cocos2dxJavascriptJavaBridge.evalString("JsbUtils.showAdCallback('" + json.toString() + "')");
						} catch (Exception e) {}
					}
				});
			}

			@Override
			public void onAdSuccess() {
				DebugUtil.e(TAG, "视频广告请求成功, rewardVideoAdShowIndex=" + rewardVideoAdShowIndex);
				// Folds a show index onto its slot, for example 6 becomes slot 2. Indexes 1 to 4
				// and any other value are used as-is.
				if (rewardVideoAdShowIndex == 5) {
					tmpRewardVideoAdShowIndex = 1;
				} else if (rewardVideoAdShowIndex == 6) {
					tmpRewardVideoAdShowIndex = 2;
				} else if (rewardVideoAdShowIndex == 7) {
					tmpRewardVideoAdShowIndex = 3;
				} else if (rewardVideoAdShowIndex == 8) {
					tmpRewardVideoAdShowIndex = 4;
				} else {
					tmpRewardVideoAdShowIndex = rewardVideoAdShowIndex;
				}
				// The reward scene returned by the ad selects the dialog text; scenes 1, 2 and 3
				// each have their own message.
				switch (mRewardVideoAdMaps.get(tmpRewardVideoAdShowIndex).getRewardScene()) {
                case 1:
                    mRewardTips = "视频播放完成可以获取一次免费奖励机会";
                    break;
                case 2:
                    mRewardTips = "应用安装完成可以获取一次免费奖励机会";
                    break;
                case 3:
                	mRewardTips = "应用安装完成点击打开可以获取一次免费奖励机会";
                    break;
                default:
                    break;
            }
				// The dialog cannot be cancelled, so the user must pick a button. "播放" shows the
				// ad only if it reports ready. "取消" only dismisses, leaving the loaded object in
				// its slot.
				new AlertDialog.Builder(mAppActivity).setCancelable(false).setTitle("获取奖励提示").setMessage(mRewardTips).setPositiveButton("播放",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								if (mRewardVideoAdMaps != null && mRewardVideoAdMaps.containsKey(tmpRewardVideoAdShowIndex) && mRewardVideoAdMaps.get(tmpRewardVideoAdShowIndex) != null) {
									if (mRewardVideoAdMaps.get(tmpRewardVideoAdShowIndex).isReady()) {
										mRewardVideoAdMaps.get(tmpRewardVideoAdShowIndex).showAd();
										DebugUtil.e(TAG, "播放视频广告.");
									}
								}
								dialog.dismiss();
							}
						}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create().show();
			}

			@SuppressWarnings("deprecation")
			@Override
			public void onAdFailed(String msg) {
				DebugUtil.e(TAG, "请求视频广告失败. msg=" + msg);
			}

			@Override
			public void onAdFailed(int code, String msg) {
				DebugUtil.e(TAG, "请求视频广告失败. code:" + code + ",msg:" + msg);
			}

			@Override
			public void onAdClick(long playProgress) {
				DebugUtil.e(TAG, "视频广告被点击，当前播放进度 = " + playProgress + " 秒");
			}

			@Override
			public void onVideoPlayStart() {
				DebugUtil.e(TAG, "视频开始播放.");
			}

			@Override
			public void onVideoPlayComplete() {
				DebugUtil.e(TAG, "视频广告播放完成.");
			}

			@Override
			public void onVideoPlayError(String msg) {
				DebugUtil.e(TAG, "视频播放错误，错误信息=" + msg);

			}

			@Override
			public void onVideoPlayClose(long playProgress) {
				DebugUtil.e(TAG, "视频广告被关闭，当前播放进度 = " + playProgress + " 秒");
				// The same folding of 5 to 8 onto 1 to 4 as in onAdSuccess. The close destroys
				// that slot's ad object and builds it again for the next show request.
				if (rewardVideoAdShowIndex == 5) {
					tmpRewardVideoAdShowIndex = 1;
				} else if (rewardVideoAdShowIndex == 6) {
					tmpRewardVideoAdShowIndex = 2;
				} else if (rewardVideoAdShowIndex == 7) {
					tmpRewardVideoAdShowIndex = 3;
				} else if (rewardVideoAdShowIndex == 8) {
					tmpRewardVideoAdShowIndex = 4;
				} else {
					tmpRewardVideoAdShowIndex = rewardVideoAdShowIndex;
				}
				if (mRewardVideoAdMaps != null && mRewardVideoAdMaps.containsKey(tmpRewardVideoAdShowIndex) && mRewardVideoAdMaps.get(tmpRewardVideoAdShowIndex) != null) {
					mRewardVideoAdMaps.get(tmpRewardVideoAdShowIndex).destroyAd();
					preloadedRewardVideoAd(tmpRewardVideoAdShowIndex);
				}
			}

			@Override
			public void onLandingPageOpen() {
				DebugUtil.e(TAG, "视频广告落地页打开.");

			}

			@Override
			public void onLandingPageClose() {
				DebugUtil.e(TAG, "视频广告落地页关闭.");
			}

		}));
	}

	public static void showInterstitialAd(final int adPosId) {
		DebugUtil.i(TAG, "展示插屏广告位：adPosId=" + adPosId);
		interstitialAdShowIndex = adPosId;
		
		// The load starts after a 100 ms delay on the Timer thread and then hops to the UI thread.
		// The timer is cancelled after its task runs once, so its thread ends.
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				// If the slot has no object nothing loads, but the timer is still cancelled.
				if (mInterstitialAdMaps != null && mInterstitialAdMaps.containsKey(adPosId) && mInterstitialAdMaps.get(adPosId) != null) {
					mAppActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							try {
								mInterstitialAdMaps.get(adPosId).loadAd();
							} catch (Exception e) {
								DebugUtil.e(TAG, e.getMessage());
							}
						}
					});
				}
				timer.cancel();
			}
		}, 100);
	}

	public static void showRewardVideoAd(final int adPosId) {
		DebugUtil.i(TAG, "展示激励视频广告位：adPosId=" + adPosId);
		// 5 to 8 load the same objects as 1 to 4; the raw value is still kept for the reward
		// callback. A value outside 1 to 8 loads nothing but still overwrites the index.
		rewardVideoAdShowIndex = adPosId;
		mAppActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					// A 3000 ms fetch timeout is applied to every reward load.
					RewardVideoAdParams params = new RewardVideoAdParams.Builder().setFetchTimeout(3000).build();
					if (adPosId == 1 || adPosId == 5) {
						if (mRewardVideoAdMaps != null && mRewardVideoAdMaps.containsKey(1) && mRewardVideoAdMaps.get(1) != null) {
							mRewardVideoAdMaps.get(1).loadAd(params);
						}
					} else if (adPosId == 2 || adPosId == 6) {
						if (mRewardVideoAdMaps != null && mRewardVideoAdMaps.containsKey(2) && mRewardVideoAdMaps.get(2) != null) {
							mRewardVideoAdMaps.get(2).loadAd(params);
						}
					} else if (adPosId == 3 || adPosId == 7) {
						if (mRewardVideoAdMaps != null && mRewardVideoAdMaps.containsKey(3) && mRewardVideoAdMaps.get(3) != null) {
							mRewardVideoAdMaps.get(3).loadAd(params);
						}
					} else if (adPosId == 4 || adPosId == 8) {
						if (mRewardVideoAdMaps != null && mRewardVideoAdMaps.containsKey(4) && mRewardVideoAdMaps.get(4) != null) {
							mRewardVideoAdMaps.get(4).loadAd(params);
						}
					}
				} catch (Exception e) {
					DebugUtil.e(TAG, e.getMessage());
				}
			}
		});
	}

	/**
	 * The native banner loads only when GGSdk2 reports that ads may be shown; all work runs on the
	 * UI thread.
	 */
	public static void showBannerAd(String x) {
		mAppActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					if(GGSdk2.getInstance().isShowAd()) {
						mAppActivity.loadNativeBannerAd();
					}
				} catch (Exception e) {
					DebugUtil.e(TAG, e.getMessage());
				}
			}
		});
	}
	// 加载原生广告
	private void loadNativeBannerAd() {
		// The template ad is created once and reused, so its size is fixed at the first call.
		// Every call loads again.
		if (mNativeBannerTempletAd == null) {
			// 宽度取屏幕宽度的一半
			mWidth = px2dip(this, getScreenWidth()) / 2;
			NativeAdSize size = new NativeAdSize.Builder().setWidthInDp(mWidth).setHeightInDp(mHeight).build();
			mNativeBannerTempletAd = new NativeTempletAd(this, "107636", size, new INativeTempletAdListener() {
				@Override
				public void onRenderSuccess(INativeTempletAdView iNativeTempletAdView) {
					DebugUtil.e(TAG, "onRenderSuccess iNativeTempletAdView=" + (iNativeTempletAdView == null ? "null" : iNativeTempletAdView));

				}

				@Override
				public void onRenderFailed(NativeAdError nativeAdError, INativeTempletAdView iNativeTempletAdView) {
					DebugUtil.e(TAG, "onRenderFailed nativeAdError=" + (nativeAdError != null ? nativeAdError.toString() : "null") + ",iNativeTempletAdView=" + (iNativeTempletAdView == null ? "null" : iNativeTempletAdView));
				}

				@Override
				public void onAdSuccess(List<INativeTempletAdView> list) {
					DebugUtil.e(TAG, "onAdSuccess size=" + (list != null ? list.size() : "null"));
					// Only the first view in the list is used. The previous view is destroyed and
					// the container cleared and made visible, so it holds a single banner.
					if (list != null && list.size() > 0) {
						if (mINativeBannerTempletAdView != null) {
							mINativeBannerTempletAdView.destroy();
						}
						if (mNativeBannerAdContainer.getVisibility() != View.VISIBLE) {
							mNativeBannerAdContainer.setVisibility(View.VISIBLE);
						}
						if (mNativeBannerAdContainer.getChildCount() > 0) {
							mNativeBannerAdContainer.removeAllViews();
						}
						mINativeBannerTempletAdView = list.get(0);
						View videoView = mINativeBannerTempletAdView.getAdView();
						// The view is rendered only after it has been added to the container.
						if (videoView != null) {
							mNativeBannerAdContainer.addView(videoView);
							mINativeBannerTempletAdView.render();
						}
					}
				}

				@Override
				public void onAdShow(INativeTempletAdView iNativeTempletAdView) {
					DebugUtil.e(TAG, "onAdShow iNativeTempletAdView=" + (iNativeTempletAdView == null ? "null" : iNativeTempletAdView));
				}

				@Override
				public void onAdFailed(NativeAdError nativeAdError) {
					DebugUtil.e(TAG, "onAdFailed nativeAdError=" + (nativeAdError != null ? nativeAdError.toString() : "null"));
				}

				@Override
				public void onAdClose(INativeTempletAdView iNativeTempletAdView) {
					// A user close empties and hides the container; the next showBannerAd loads
					// into it again.
					if (mNativeBannerAdContainer != null && mNativeBannerAdContainer.getChildCount() > 0) {
						mNativeBannerAdContainer.removeAllViews();
						mNativeBannerAdContainer.setVisibility(View.GONE);
					}
				}

				@Override
				public void onAdClick(INativeTempletAdView iNativeTempletAdView) {
					DebugUtil.e(TAG, "onAdClick iNativeTempletAdView=" + (iNativeTempletAdView == null ? "null" : iNativeTempletAdView));
				}
			});
		}
		mNativeBannerTempletAd.loadAd();
	}

	/**
	 * Only hides the container; the ad view stays attached until the next onAdSuccess or onAdClose
	 * clears it.
	 */
	public static void closeBannerAd() {
		DebugUtil.e(TAG, "关闭Banner广告");
		if (mAppActivity.mNativeBannerAdContainer != null) {
			mAppActivity.mNativeBannerAdContainer.setVisibility(View.GONE);
		}
	}
	
	public static boolean isShowShopButton() {
		return false;
	}

	/**
	 * Stores the quit time in milliseconds before handing control to the SDK's quit flow.
	 */
	public static void quit() {
		SettingSp.getInstance().setStringValue("quittime", String.valueOf(System.currentTimeMillis()));
		YmOppoSDK.getInstance().quitGame(mAppActivity);
	}
	
	public static boolean isShowAdButton() {
		return GGSdk2.getInstance().isShowAd();
	}

	/**
	 * 支付
	 */
	@SuppressWarnings("unused")
	public static void pay(final int money, final String productId) {
		if (money <= 0) {
			return;
		}
	}

	public static void jumpLeisureSubject() {
		// 跳转至游戏中心休闲专题
		GameCenterSDK.getInstance().jumpLeisureSubject();
	}

	public static void jumpGameRecommend() {
		// Both arguments are empty strings; the outcome is only logged.
		GameCenterSDK.getInstance().jumpGameRecommend("", "", new ApiCallback() {
			@Override
			public void onSuccess(String content) {
				DebugUtil.e(TAG, "jumpGameRecommend onSuccess：" + content);
			}

			@Override
			public void onFailure(String content, int resultCode) {
				DebugUtil.e(TAG, "jumpGameRecommend onFailure：resultCode=" + resultCode + ", content=" + content);
			}
		});
	}

	@SuppressLint("NewApi")
	private int getScreenWidth() {
		Point outSize = new Point();
		// 使用 Point 来保存屏幕宽高
		mAppActivity.getWindowManager().getDefaultDisplay().getSize(outSize);
		return outSize.x;
	}

	// 根据手机的分辨率从 px(像素) 的单位 转为 dp
	private int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Rounds to the nearest dp, for example 1000 px at density 2.75 is 363.6 plus 0.5,
		// truncated to 364.
		return (int) (pxValue / scale + 0.5f);
	}

	// 根据手机的分辨率从 dp 的单位 转为 px(像素)
	public int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Example: 55 dp at density 3 is 165 plus 0.5, truncated to 165 px.
		return (int) (dpValue * scale + 0.5f);
	}

	// 添加原生广告对象到主视图当中
	private void addBannerViewToContentView(Context context) {
		mNativeBannerAdContainer = new FrameLayout(context);
		// The container is added to the decor view's root, so it sits above the game view. It is
		// added once, in onCreate.
		ViewGroup viewGroup = (ViewGroup) ((Activity) context).getWindow().getDecorView().getRootView();
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		// 展示位置在底部
		params.gravity = Gravity.CENTER | Gravity.BOTTOM;
		viewGroup.addView(mNativeBannerAdContainer, params);
	}

	/**
	 * 登录，成功后获取token以及ssoid。
	 */
	@SuppressWarnings("unused")
	private void login() {
		GameCenterSDK.getInstance().doLogin(mAppActivity, new ApiCallback() {

			@Override
			public void onSuccess(final String resultMsg) {
				DebugUtil.e(TAG, "login onSuccess, resultMsg=" + resultMsg);
				doGetTokenAndSsoid();
			}

			@Override
			public void onFailure(final String resultMsg, final int resultCode) {
				DebugUtil.e(TAG, "login onFailure, resultCode=" + resultCode + ", resultMsg=" + resultMsg);
			}
		});
	}

	@SuppressWarnings("unused")
	private void doGetUserInfoByCpClient(final String token, final String ssoid) {
		GameCenterSDK.getInstance().doGetUserInfo(new ReqUserInfoParam(token, ssoid), new ApiCallback() {

			@Override
			public void onSuccess(final String resultMsg) {
				DebugUtil.e(TAG, "doGetUserInfoByCpClient onSuccess, resultMsg=" + resultMsg);
			}

			@Override
			public void onFailure(final String resultMsg, final int resultCode) {
				DebugUtil.e(TAG, "doGetUserInfoByCpClient onFailure, resultCode=" + resultCode + ", resultMsg=" + resultMsg);
			}
		});
	}

	/**
	 * 获取token以及用户id(ssoid)。登录成功后调用。
	 */
	private void doGetTokenAndSsoid() {
		GameCenterSDK.getInstance().doGetTokenAndSsoid(new ApiCallback() {

			@Override
			public void onSuccess(final String resultMsg) {
				JSONObject tokenAndSsoidInfo;
				try {
					// The result must be JSON with "token" and "ssoid"; if either is missing, the
					// JSONException is logged and no user info is requested.
					tokenAndSsoidInfo = new JSONObject(resultMsg);
					String token = tokenAndSsoidInfo.getString("token");
					String ssoid = tokenAndSsoidInfo.getString("ssoid");
					doGetUserInfoByCpClient(token, ssoid);
				} catch (JSONException e) {
					DebugUtil.e(TAG, e.getMessage());
				}
			}

			@Override
			public void onFailure(final String resultMsg, final int resultCode) {
				DebugUtil.e(TAG, "doGetTokenAndSsoid onFailure, resultCode=" + resultCode + ", resultMsg=" + resultMsg);
			}
		});
	}

	/**
	 * 上报角色信息
	 */
	@SuppressWarnings("unused")
	private void sendRoleInfo() {
		// Reports fixed role values; the outcome is only logged.
		GameCenterSDK.getInstance().doReportUserGameInfoData(
				new ReportUserGameInfoParam("default", "default", 0, "default", "default", "default", null),
				new ApiCallback() {
					@Override
					public void onSuccess(String resultMsg) {
						DebugUtil.e(TAG, "sendRoleInfo onSuccess, resultMsg=" + resultMsg);
					}

					@Override
					public void onFailure(String resultMsg, int resultCode) {
						DebugUtil.e(TAG, "sendRoleInfo onFailure, resultCode=" + resultCode + ", resultMsg=" + resultMsg);
					}
				});
	}


	/**
	 * On success the message is parsed as an age. Under 18 locks once more than four whole hours
	 * have passed since "addtime". Example: addtime 09:00 and now 14:30 gives 5 hours, which
	 * locks; at 13:59 it gives 4, which does not. Failure code 1013 quits the game, 1012 only
	 * logs, and any other code is ignored.
	 */
	private static void getVerifiedInfo() {
		GameCenterSDK.getInstance().doGetVerifiedInfo(new ApiCallback() {

			@Override
			public void onSuccess(String resultMsg) {
				try {
					int age = Integer.parseInt(resultMsg);
					if (age < 18) {
						DebugUtil.e(TAG, "已实名但未成年，CP开始处理防沉迷");
						String addTime = SettingSp.getInstance().getStringValue("addtime", "");
						if (!TextUtils.isEmpty(addTime)) {
							long time = Long.parseLong(addTime);
							long diffTime = new Date().getTime() - time;
							// The remainder by a day drops whole days, so a gap of 26 hours counts
							// as 2.
							long diffHours = (diffTime % dayMillis) / hourMillis;
							if (diffHours > 4) {
								isHealthLock = true;
							}
						}
					} else {
						DebugUtil.e(TAG, "已实名且已成年，尽情玩游戏吧~");
					}
				} catch (Exception e) {
					DebugUtil.e(TAG, e.getMessage());
				}

			}

			@Override
			public void onFailure(String content, int resultCode) {
				if (resultCode == 1012) {
					DebugUtil.e(TAG, content + "，还可以继续玩游戏");
				} else if (resultCode == 1013) {
					DebugUtil.e(TAG, content + ",CP自己处理退出游戏");
					quit();
				}
			}
		});
	}

	/**
	 * Example: a gap of 3 h 25 min returns "今日已游玩3小时25分钟". Without a stored addtime both parts are
	 * 0.
	 */
	public static String getOnlineTime() {
		String addTime = SettingSp.getInstance().getStringValue("addtime", "");
		long diffHours = 0, diffMinutes = 0;
		if (!TextUtils.isEmpty(addTime)) {
			long time = Long.parseLong(addTime);
			long diffTime = new Date().getTime() - time;
			// 计算差多少小时
			diffHours = (diffTime % dayMillis) / hourMillis;
			// 计算差多少分钟
			diffMinutes = ((diffTime % dayMillis) % hourMillis) / minuteMillis;
		}
		return "今日已游玩" + diffHours + "小时" + diffMinutes + "分钟";
	}

	/**
	 * Returns isHealthLock as it stands once the request call returns; a callback delivered later
	 * affects only later calls.
	 */
	public static boolean checkHealthLock() {
		getVerifiedInfo();
		return isHealthLock;
	}

	/**
	 * Date转字符串
	 */
	public static String date2Str(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(date);
	}
}
