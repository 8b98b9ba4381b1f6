package com.opos.mobad.api.params;

/** Stand-in for OPPO's ad SDK, which no registry serves: a native template's size in dp. */
public class NativeAdSize {
	public final int widthInDp;
	public final int heightInDp;

	private NativeAdSize(Builder builder) {
		widthInDp = builder.widthInDp;
		heightInDp = builder.heightInDp;
	}

	public static class Builder {
		private int widthInDp;
		private int heightInDp;

		public Builder setWidthInDp(int widthInDp) {
			this.widthInDp = widthInDp;
			return this;
		}

		public Builder setHeightInDp(int heightInDp) {
			this.heightInDp = heightInDp;
			return this;
		}

		public NativeAdSize build() {
			return new NativeAdSize(this);
		}
	}
}
