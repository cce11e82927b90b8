// Stand-in for the AndEngine engine (obfuscated names): texture region (a plain size value).
package org.andengine.opengl.c.c;

public class d implements b {
	private final float w, h;

	public d(float w, float h) {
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
}
