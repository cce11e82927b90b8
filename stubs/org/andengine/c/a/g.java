// Stand-in for the AndEngine engine (obfuscated names): move-x modifier.
package org.andengine.c.a;

public class g extends Tween {
	private final float from, to;

	public g(float duration, float from, float to) {
		super(duration);
		this.from = from;
		this.to = to;
	}

	@Override
	void apply(org.andengine.c.a_2 entity, float t) { entity.b(lerp(from, to, t)); }
}
