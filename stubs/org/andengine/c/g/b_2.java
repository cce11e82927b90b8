// Stand-in for the AndEngine engine (obfuscated names): text holding its string; size measured with its font.
package org.andengine.c.g;

public class b_2 extends org.andengine.c.a_2 {
	private final org.andengine.opengl.font.Font font;
	private String text;

	public b_2(float x, float y, org.andengine.opengl.font.Font font, String text, org.andengine.opengl.d.e vbo) {
		this(x, y, font, text, 0, null, vbo);
	}

	public b_2(float x, float y, org.andengine.opengl.font.Font font, String text, int maxChars, org.andengine.opengl.d.e vbo) {
		this(x, y, font, text, maxChars, null, vbo);
	}

	public b_2(float x, float y, org.andengine.opengl.font.Font font, String text, c options, org.andengine.opengl.d.e vbo) {
		this(x, y, font, text, 0, options, vbo);
	}

	// maxChars is a capacity only: longer strings are kept whole
	public b_2(float x, float y, org.andengine.opengl.font.Font font, String text, int maxChars, c options, org.andengine.opengl.d.e vbo) {
		super(x, y, 0, 0);
		this.font = font;
		a(text);
	}

	public void a(String text) {
		this.text = text == null ? "" : text;
		float w = 0;
		String[] lines = this.text.split("\n", -1);
		for (String line : lines) w = Math.max(w, font.measure(line));
		mWidth = w;
		mHeight = lines.length * font.getLineHeight();
	}

	public String L() { return text; }

	// scale centre x (default: the middle)
	public void g(float scaleCenterX) { mScaleCenterX = scaleCenterX; }
}
