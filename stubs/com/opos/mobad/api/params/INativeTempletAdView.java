package com.opos.mobad.api.params;

import android.view.View;

/** Stand-in for OPPO's ad SDK, which no registry serves: a rendered native template. */
public interface INativeTempletAdView {
	View getAdView();

	void render();

	void destroy();
}
