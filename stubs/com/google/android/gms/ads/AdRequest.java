// Stand-in for Google Mobile Ads: an ad request. It carries nothing, since no ad is ever loaded.
package com.google.android.gms.ads;

public class AdRequest {
	private AdRequest() {
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
