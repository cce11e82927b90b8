// Stand-in for the AndEngine engine (obfuscated names): empty bitmap source of w x h.
package org.andengine.opengl.c.a.a.a;

public class b implements d {
	private final int width, height;

	public b(int width, int height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}
}
