// Stand-in for the AndEngine engine (obfuscated names): digital on-screen d-pad (values -1, 0, 1 on the dominant axis).
package org.andengine.b.a.a.a;

public class e extends a {
	public e(float x, float y, org.andengine.b.a.a_2 camera, org.andengine.opengl.c.c.b baseRegion,
			org.andengine.opengl.c.c.b knobRegion, float timeBetweenUpdates, org.andengine.opengl.d.e vbo, d listener) {
		super(x, y, camera, baseRegion, knobRegion, timeBetweenUpdates, vbo, listener);
	}

	@Override
	protected void value(float dx, float dy) {
		if (Math.abs(dx) >= Math.abs(dy)) set(Math.signum(dx), 0);
		else set(0, Math.signum(dy));
	}
}
