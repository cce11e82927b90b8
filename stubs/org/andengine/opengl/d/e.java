// Stand-in for the AndEngine engine (obfuscated names): vertex buffer object manager (only passed around).
package org.andengine.opengl.d;

public class e {
	public e() {
	}
}
