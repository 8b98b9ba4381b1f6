package com.opos.mobad.api.ad;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.opos.mobad.api.listener.IRewardVideoAdListener;
import com.opos.mobad.api.params.RewardVideoAdParams;

/** Stand-in for OPPO's ad SDK, which no registry serves: a rewarded video that loads at once and plays as a plain dialog naming its slot;
 * closing the dialog stands for the video played through. */
public class RewardVideoAd {
	private final Context mContext;
	private final String mPosId;
	private final IRewardVideoAdListener mListener;
	private boolean mReady;
	private boolean mDestroyed;

	public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
		mContext = context;
		mPosId = posId;
		mListener = listener;
	}

	public void loadAd(RewardVideoAdParams params) {
		if (mDestroyed) {
			mListener.onAdFailed(-1, "广告已销毁");
			return;
		}
		mReady = true;
		mListener.onAdSuccess();
	}

	public boolean isReady() {
		return mReady;
	}

	/** 1: the reward is for watching a video; nothing is installed here. */
	public int getRewardScene() {
		return 1;
	}

	public void showAd() {
		mReady = false;
		mListener.onVideoPlayStart();
		new AlertDialog.Builder(mContext).setCancelable(false).setTitle("激励视频广告 " + mPosId).setPositiveButton("关闭",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						mListener.onVideoPlayComplete();
						mListener.onReward();
						mListener.onVideoPlayClose(0);
					}
				}).show();
	}

	public void destroyAd() {
		mDestroyed = true;
		mReady = false;
	}
}
