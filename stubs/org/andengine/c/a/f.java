// Stand-in for the AndEngine engine (obfuscated names): move modifier (x and y).
package org.andengine.c.a;

public class f extends Tween {
	private final float fromX, toX, fromY, toY;

	public f(float duration, float fromX, float toX, float fromY, float toY) {
		super(duration);
		this.fromX = fromX;
		this.toX = toX;
		this.fromY = fromY;
		this.toY = toY;
	}

	@Override
	void apply(org.andengine.c.a_2 entity, float t) { entity.c(lerp(fromX, toX, t), lerp(fromY, toY, t)); }
}
