// Stand-in for Google Mobile Ads: a full-screen ad that never loads, so it is never shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private String unitId;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String unitId) {
		this.unitId = unitId;
	}

	/** No ad ever arrives; as the library does, it refuses an ad with no ad unit. */
	public void loadAd(AdRequest request) {
		if (unitId == null) {
			throw new IllegalStateException("The ad unit ID must be set on InterstitialAd before loadAd is called.");
		}
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
