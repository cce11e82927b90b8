// Stand-in for Google Mobile Ads: the banner, a plain empty View (no ad is ever loaded or drawn).
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private AdSize size;
	private String unitId;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize size) {
		this.size = size;
	}

	public void setAdUnitId(String unitId) {
		this.unitId = unitId;
	}

	/** No ad ever arrives; as the library does, it refuses a banner with no size or ad unit. */
	public void loadAd(AdRequest request) {
		if (size == null || unitId == null) {
			throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
		}
	}
}
