package com.opos.mobad.api.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.opos.mobad.api.listener.IInterstitialAdListener;

/** Stand-in for OPPO's ad SDK, which no registry serves: an interstitial that is ready at once and shows as a plain dialog naming its slot. */
public class InterstitialAd {
	private final Activity mActivity;
	private final String mPosId;
	private IInterstitialAdListener mListener;
	private boolean mDestroyed;

	public InterstitialAd(Activity activity, String posId) {
		mActivity = activity;
		mPosId = posId;
	}

	public void setAdListener(IInterstitialAdListener listener) {
		mListener = listener;
	}

	public void loadAd() {
		if (mDestroyed) {
			mListener.onAdFailed(-1, "广告已销毁");
		} else {
			mListener.onAdReady();
		}
	}

	public void showAd() {
		mListener.onAdShow();
		new AlertDialog.Builder(mActivity).setCancelable(false).setTitle("插屏广告 " + mPosId).setPositiveButton("关闭",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						mListener.onAdClose();
					}
				}).show();
	}

	public void destroyAd() {
		mDestroyed = true;
	}
}
