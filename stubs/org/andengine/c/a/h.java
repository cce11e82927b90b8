// Stand-in for the AndEngine engine (obfuscated names): move-y modifier.
package org.andengine.c.a;

public class h extends Tween {
	private final float from, to;

	public h(float duration, float from, float to) {
		super(duration);
		this.from = from;
		this.to = to;
	}

	@Override
	void apply(org.andengine.c.a_2 entity, float t) { entity.c(lerp(from, to, t)); }
}
