// Stand-in for the AndEngine engine (obfuscated names): texture options (only the constant the game passes).
package org.andengine.opengl.c;

public class f {
	public static final f b = new f();

	private f() {
	}
}
