// Stand-in for the AndEngine engine (obfuscated names): line from (x1, y1) to (x2, y2).
package org.andengine.c.c;

public class a_2 extends org.andengine.c.a_2 {
	public a_2(float x1, float y1, float x2, float y2, float lineWidth, org.andengine.opengl.d.e vbo) {
		super(x1, y1, x2 - x1, y2 - y1);
	}
}
