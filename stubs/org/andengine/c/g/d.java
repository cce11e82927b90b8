// Stand-in for the AndEngine engine (obfuscated names): ticker text, typed out over time (sized for the whole string).
package org.andengine.c.g;

public class d extends b_2 {
	private final float charsPerSecond;
	private float typed;

	public d(float x, float y, org.andengine.opengl.font.Font font, String text, e options, org.andengine.opengl.d.e vbo) {
		super(x, y, font, text, options, vbo);
		charsPerSecond = options.charsPerSecond;
	}

	@Override
	protected void tickSelf(float seconds) {
		typed = Math.min(L().length(), typed + charsPerSecond * seconds);
	}
}
