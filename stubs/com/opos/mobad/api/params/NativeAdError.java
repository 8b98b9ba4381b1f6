package com.opos.mobad.api.params;

/** Stand-in for OPPO's ad SDK, which no registry serves: a native ad's error. */
public class NativeAdError {
}
