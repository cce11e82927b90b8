// Stand-in for Google Mobile Ads: the banner, a plain empty View (no ad is ever loaded or drawn).
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}

	/** No ad ever arrives. */
	public void loadAd(AdRequest request) {
	}
}
