// Stand-in for the AndEngine engine (obfuscated names): camera.
package org.andengine.b.a;

public class a_2 {
	private final float width, height;

	public a_2(float x, float y, float width, float height) {
		this.width = width;
		this.height = height;
	}

	public float getWidth() { return width; }

	public float getHeight() { return height; }
}
