// Stand-in for the AndEngine engine (obfuscated names): tiled (animated) sprite, one tile at a time.
package org.andengine.c.f;

public class a_2 extends e {
	private final int tileCount;
	private int tile;
	private long[] frameMs;
	private int[] frames;
	private int frame, loopsLeft;
	private float frameElapsedMs;
	private boolean running;

	public a_2(float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbo) {
		super(x, y, region, vbo);
		mWidth = region.getTileWidth();
		mHeight = region.getTileHeight();
		tileCount = region.getTileCount();
	}

	public void b(int tileIndex) { tile = tileIndex; }

	public int S() { return tile; }

	public boolean a() { return running; }

	// every tile, each for frameMs, looping
	public void a(long frameMs) { a(frameMs, -1); }

	// every tile, each for frameMs, played loopCount times (-1: forever)
	public void a(long frameMs, int loopCount) {
		long[] ms = new long[Math.max(1, tileCount)];
		java.util.Arrays.fill(ms, frameMs);
		start(ms, null, loopCount);
	}

	public void a(long[] frameMs, int[] frames, boolean loop) { start(frameMs, frames, loop ? -1 : 1); }

	public void a(long[] frameMs, int firstTile, int lastTile, boolean loop) {
		int[] f = new int[lastTile - firstTile + 1];
		for (int i = 0; i < f.length; i++) f[i] = firstTile + i;
		start(frameMs, f, loop ? -1 : 1);
	}

	/**
	 * AndEngine throws IllegalArgumentException when the durations and frames differ in length,
	 * but this stub stores both without any check.
	 */
	private void start(long[] ms, int[] f, int loops) {
		frameMs = ms;
		frames = f;
		frame = 0;
		frameElapsedMs = 0;
		loopsLeft = loops;
		running = true;
		tile = f == null ? 0 : f[0];
	}

	@Override
	protected void tickSelf(float seconds) {
		if (!running) return;
		frameElapsedMs += seconds * 1000;
		while (running && frameElapsedMs >= Math.max(1, frameMs[frame])) {
			frameElapsedMs -= Math.max(1, frameMs[frame]);
			if (frame + 1 < frameMs.length) frame++;
			else if (loopsLeft < 0 || --loopsLeft > 0) frame = 0;
			else running = false;
			tile = frames == null ? frame : frames[frame];
		}
	}
}
