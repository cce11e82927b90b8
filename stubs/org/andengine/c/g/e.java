// Stand-in for the AndEngine engine (obfuscated names): ticker text options (alignment, characters per second).
package org.andengine.c.g;

public class e extends c {
	final float charsPerSecond;

	public e(org.andengine.f.c_2 align, float charsPerSecond) {
		super(align);
		this.charsPerSecond = charsPerSecond;
	}
}
