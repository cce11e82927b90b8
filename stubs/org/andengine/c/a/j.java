// Stand-in for the AndEngine engine (obfuscated names): scale modifier.
package org.andengine.c.a;

public class j extends Tween {
	private final float from, to;

	public j(float duration, float from, float to) {
		super(duration);
		this.from = from;
		this.to = to;
	}

	@Override
	void apply(org.andengine.c.a_2 entity, float t) { entity.f(lerp(from, to, t)); }
}
