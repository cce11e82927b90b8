// Stand-in for the AndEngine engine (obfuscated names): rotation modifier.
package org.andengine.c.a;

public class i extends Tween {
	private final float from, to;

	public i(float duration, float from, float to) {
		super(duration);
		this.from = from;
		this.to = to;
	}

	@Override
	void apply(org.andengine.c.a_2 entity, float t) { entity.setRotation(lerp(from, to, t)); }
}
