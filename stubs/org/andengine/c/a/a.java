// Stand-in for the AndEngine engine (obfuscated names): alpha modifier.
package org.andengine.c.a;

public class a extends Tween {
	private final float from, to;

	public a(float duration, float from, float to) {
		super(duration);
		this.from = from;
		this.to = to;
	}

	@Override
	void apply(org.andengine.c.a_2 entity, float t) { entity.h(lerp(from, to, t)); }
}
