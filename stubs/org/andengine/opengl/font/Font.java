// Stand-in for the AndEngine engine: font (the project never names its type; the name is ours). Nothing is rasterised.
package org.andengine.opengl.font;

import org.andengine.opengl.texture.TextureManager;

public class Font {
	private final float size;

	public Font(TextureManager tm, float size) {
		this.size = size;
	}

	/** Width of one line of text: 0.6 * size per character. */
	public float measure(String text) {
		return text == null ? 0 : 0.6f * size * text.length();
	}

	public float getLineHeight() {
		return size;
	}
}
