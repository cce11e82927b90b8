// Stand-in for the AndEngine engine (obfuscated names): texture region factory, cuts regions out of an atlas.
package org.andengine.opengl.c.c;

import org.andengine.opengl.c.a.a.a_2;

public class e {
	private e() {
	}

	/** Region of w x h at (x, y). */
	public static d a(a_2 atlas, int x, int y, int w, int h) {
		// Drops y, which AndEngine keeps.
		return atlas.addRegion(new d(x, w, h));
	}

	/** Tiled region of w x h at (x, y), cut into columns x rows tiles. */
	public static f a(a_2 atlas, int x, int y, int w, int h, int columns, int rows) {
		return atlas.addRegion(new f(x, w, h, columns, rows));
	}
}
