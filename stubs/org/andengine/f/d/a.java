// Stand-in for the AndEngine engine (obfuscated names): colour with static constants.
package org.andengine.f.d;

public class a {
	/** White (dividers drawn over dark panels). */
	public static final a a = new a(1, 1, 1);
	/** Black (screen backdrops, map board, HUD digits). */
	public static final a b_3 = new a(0, 0, 0);
	/** Yellow (spark start colour). */
	public static final a d = new a(1, 1, 0);
	/** Red (spark end colour). */
	public static final a g = new a(1, 0, 0);

	// The constants a and g take those names, so the channels are read through the getters.
	private final float red, green, blue, alpha;

	public a(float r, float g, float b) {
		this(r, g, b, 1);
	}

	public a(float r, float g, float b, float alpha) {
		this.red = r;
		this.green = g;
		this.blue = b;
		this.alpha = alpha;
	}

	public float getRed() {
		return red;
	}

	public float getGreen() {
		return green;
	}

	public float getBlue() {
		return blue;
	}

	public float getAlpha() {
		return alpha;
	}
}
