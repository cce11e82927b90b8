// Stand-in for the AndEngine engine (obfuscated names): sprite showing a texture region.
package org.andengine.c.f;

/**
 * Sprite sized from its texture region. The vertex buffer manager is ignored, and the horizontal
 * flip flag is only stored and never applied, unlike AndEngine, which flips the texture
 * coordinates.
 */
public class e extends org.andengine.c.a_2 {
	public static Object b_4;

	private boolean flippedHorizontal;
	private final org.andengine.opengl.c.c.b region;

	public e(float x, float y, org.andengine.opengl.c.c.b region, org.andengine.opengl.d.e vbo) {
		super(x, y, region.b(), region.c());
		this.region = region;
	}

	public org.andengine.opengl.c.c.b getTextureRegion() { return region; }

	public void c(boolean flippedHorizontal) { this.flippedHorizontal = flippedHorizontal; }

	public void e(float scaleY) { setScaleY(scaleY); }

	// collidesWith: axis-aligned bounds overlap in scene coordinates
	public boolean a(e other) {
		float[] a0 = localToScene(0, 0), a1 = localToScene(c(), d());
		float[] b0 = other.localToScene(0, 0), b1 = other.localToScene(other.c(), other.d());
		return Math.min(a0[0], a1[0]) < Math.max(b0[0], b1[0]) && Math.min(b0[0], b1[0]) < Math.max(a0[0], a1[0])
				&& Math.min(a0[1], a1[1]) < Math.max(b0[1], b1[1]) && Math.min(b0[1], b1[1]) < Math.max(a0[1], a1[1]);
	}
}
