// Stand-in for the AndEngine engine (obfuscated names): circle particle emitter, a point anywhere within a radius.
package org.andengine.c.b.a;

public class d {
	private final float x, y, radius;

	public d(float x, float y, float radius) {
		this.x = x;
		this.y = y;
		this.radius = radius;
	}

	/** A point to emit at: within the radius of the centre. */
	public float[] point(java.util.Random random) {
		double angle = random.nextDouble() * 2 * Math.PI, distance = random.nextDouble() * radius;
		return new float[] { x + (float) (Math.cos(angle) * distance), y + (float) (Math.sin(angle) * distance) };
	}
}
