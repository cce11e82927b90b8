// Stand-in for Google Mobile Ads: a banner's size.
package com.google.android.gms.ads;

public class AdSize {
	/**
	 * Carries no width or height, unlike the library's BANNER, which is 320 by 50.
	 */
	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
