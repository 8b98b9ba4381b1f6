package com.opos.mobad.api.ad;

/** Stand-in for OPPO's ad SDK, which no registry serves: the banner ad, named but not used by the app. */
public class BannerAd {
}
