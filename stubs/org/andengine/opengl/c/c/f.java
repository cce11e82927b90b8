// Stand-in for the AndEngine engine (obfuscated names): tiled texture region (a plain value: its size and the x it was cut at).
package org.andengine.opengl.c.c;

public class f implements c {
	private final float x, w, h;
	private final int cols, rows;

	public f(float x, float w, float h, int cols, int rows) {
		this.x = x;
		this.w = w;
		this.h = h;
		this.cols = cols;
		this.rows = rows;
	}

	/** Width of one tile: the game centres tiled buttons with 649 - b() / 2. */
	@Override
	public float b() {
		return w / cols;
	}

	/** Height of one tile. */
	@Override
	public float c() {
		return h / rows;
	}

	@Override
	public int getTileCount() {
		return cols * rows;
	}

	@Override
	public float getTileWidth() {
		return w / cols;
	}

	@Override
	public float getTileHeight() {
		return h / rows;
	}

	@Override
	public float getTextureX() {
		return x;
	}
}
