// Stand-in for the AndEngine engine (obfuscated names): point/circle particle emitter (nothing is emitted).
package org.andengine.c.b.a;

public class d {
	private final float x, y, radius;

	public d(float x, float y, float radius) {
		this.x = x;
		this.y = y;
		this.radius = radius;
	}
}
