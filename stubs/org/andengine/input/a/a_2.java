// Stand-in for the AndEngine engine (obfuscated names): touch event in scene coordinates.
package org.andengine.input.a;

public class a_2 {
	public static final int ACTION_DOWN = 0;
	public static final int ACTION_UP = 1;
	public static final int ACTION_MOVE = 2;

	private final float x, y;
	private final int action;

	public a_2(float x, float y, int action) {
		this.x = x;
		this.y = y;
		this.action = action;
	}

	public int e() { return action; }

	public float b() { return x; }

	public float c() { return y; }
}
