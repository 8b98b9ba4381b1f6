package com.opos.mobad.api.ad;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.opos.mobad.api.listener.INativeTempletAdListener;
import com.opos.mobad.api.params.INativeTempletAdView;
import com.opos.mobad.api.params.NativeAdError;
import com.opos.mobad.api.params.NativeAdSize;

import java.util.Collections;

/** Stand-in for OPPO's ad SDK, which no registry serves: a native template that loads at once as one placeholder view,
 * a dark block of the requested size naming its slot; a tap on it is the template's close button. */
public class NativeTempletAd {
	private final Context mContext;
	private final String mPosId;
	private final NativeAdSize mSize;
	private final INativeTempletAdListener mListener;
	private boolean mDestroyed;

	public NativeTempletAd(Context context, String posId, NativeAdSize size, INativeTempletAdListener listener) {
		mContext = context;
		mPosId = posId;
		mSize = size;
		mListener = listener;
	}

	/**
	 * The listener is called before loadAd returns, so any code that runs after loadAd has not yet
	 * run when the ad arrives; OPPO's ad SDK instead fetches the ad over the network and answers
	 * later.
	 */
	public void loadAd() {
		if (mDestroyed) {
			mListener.onAdFailed(new NativeAdError());
		} else {
			mListener.onAdSuccess(Collections.<INativeTempletAdView>singletonList(new TempletView()));
		}
	}

	public void destroyAd() {
		mDestroyed = true;
	}

	private class TempletView implements INativeTempletAdView, View.OnClickListener {
		private final TextView mView = new TextView(mContext);

		TempletView() {
			float density = mContext.getResources().getDisplayMetrics().density;
			mView.setLayoutParams(new FrameLayout.LayoutParams((int) (mSize.widthInDp * density), (int) (mSize.heightInDp * density)));
			mView.setBackgroundColor(Color.DKGRAY);
			mView.setTextColor(Color.WHITE);
			mView.setGravity(Gravity.CENTER);
			mView.setText("原生模板广告 " + mPosId);
			mView.setOnClickListener(this);
		}

		public View getAdView() {
			return mView;
		}

		public void render() {
			mListener.onRenderSuccess(this);
			mListener.onAdShow(this);
		}

		public void destroy() {
			if (mView.getParent() != null) {
				((ViewGroup) mView.getParent()).removeView(mView);
			}
		}

		public void onClick(View v) {
			mListener.onAdClose(this);
		}
	}
}
