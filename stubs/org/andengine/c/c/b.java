// Stand-in for the AndEngine engine (obfuscated names): rectangle.
package org.andengine.c.c;

public class b extends org.andengine.c.a_2 {
	public static Object B;

	/**
	 * The vertex buffer object manager is ignored here, while AndEngine's rectangle uses it to
	 * draw.
	 */
	public b(float x, float y, float width, float height, org.andengine.opengl.d.e vbo) {
		super(x, y, width, height);
	}
}
