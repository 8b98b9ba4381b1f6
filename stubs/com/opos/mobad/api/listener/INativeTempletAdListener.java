package com.opos.mobad.api.listener;

import java.util.List;

import com.opos.mobad.api.params.INativeTempletAdView;
import com.opos.mobad.api.params.NativeAdError;

/** Stand-in for OPPO's ad SDK, which no registry serves: the native template's callbacks. */
public interface INativeTempletAdListener {
	void onRenderSuccess(INativeTempletAdView view);

	void onRenderFailed(NativeAdError error, INativeTempletAdView view);

	void onAdSuccess(List<INativeTempletAdView> list);

	void onAdShow(INativeTempletAdView view);

	void onAdFailed(NativeAdError error);

	void onAdClose(INativeTempletAdView view);

	void onAdClick(INativeTempletAdView view);
}
