// Stand-in for the AndEngine engine (obfuscated names): texture region (a plain value: its size and the x it was cut at).
package org.andengine.opengl.c.c;

public class d implements b {
	private final float x, w, h;

	public d(float x, float w, float h) {
		this.x = x;
		this.w = w;
		this.h = h;
	}

	@Override
	public float b() {
		return w;
	}

	@Override
	public float c() {
		return h;
	}

	@Override
	public float getTextureX() {
		return x;
	}
}
