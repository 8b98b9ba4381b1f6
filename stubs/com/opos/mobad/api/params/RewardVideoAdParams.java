package com.opos.mobad.api.params;

/** Stand-in for OPPO's ad SDK, which no registry serves: a rewarded video's load settings. Nothing is fetched here, so the timeout is kept unused. */
public class RewardVideoAdParams {
	public static class Builder {
		public Builder setFetchTimeout(long timeoutMillis) {
			return this;
		}

		public RewardVideoAdParams build() {
			return new RewardVideoAdParams();
		}
	}
}
