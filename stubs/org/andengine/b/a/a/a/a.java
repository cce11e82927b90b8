// Stand-in for the AndEngine engine (obfuscated names): on-screen control, a child scene with a base and a knob.
package org.andengine.b.a.a.a;

public class a extends org.andengine.c.d.e {
	private final org.andengine.c.f.e base, knob;
	private final d listener;
	private boolean enabled = true, pressed, disposed;
	private float valueX, valueY;

	// While held, the listener also hears the current value every timeBetweenUpdates seconds.
	public a(float x, float y, org.andengine.b.a.a_2 camera, org.andengine.opengl.c.c.b baseRegion,
			org.andengine.opengl.c.c.b knobRegion, float timeBetweenUpdates, org.andengine.opengl.d.e vbo, d listener) {
		this.listener = listener;
		base = new org.andengine.c.f.e(x, y, baseRegion, vbo) {
			@Override
			public boolean a(org.andengine.input.a.a_2 event, float localX, float localY) {
				return onBaseTouched(event.e(), localX - c() / 2, localY - d() / 2);
			}
		};
		knob = new org.andengine.c.f.e(0, 0, knobRegion, vbo);
		placeKnob();
		getRoot().b(base);
		getRoot().b(knob);
		a((org.andengine.c.d.d) base);
		a(new org.andengine.b.b.c.b(timeBetweenUpdates, true, timer -> {
			if (pressed) notifyListener();
		}));
	}

	public org.andengine.c.f.e a() { return base; }

	public org.andengine.c.f.e b() { return knob; }

	public void a(boolean enabled) {
		this.enabled = enabled;
		pressed = false;
		getRoot().a(enabled);
		set(0, 0);
	}

	public void E() {
		disposed = true;
		pressed = false;
		getRoot().u();
		G();
		v();
	}

	private boolean onBaseTouched(int action, float dx, float dy) {
		if (!enabled || disposed || (!pressed && action != org.andengine.input.a.a_2.ACTION_DOWN)) return false;
		pressed = action != org.andengine.input.a.a_2.ACTION_UP;
		if (pressed) value(dx, dy);
		else set(0, 0);
		notifyListener();
		return true;
	}

	// offset of the touch from the base's centre -> control value
	protected void value(float dx, float dy) {
		set(dx / (base.c() / 2), dy / (base.d() / 2));
	}

	/**
	 * The value is kept unbounded here, so a touch beyond the base's edge gives more than 1;
	 * AndEngine's control bounds the touch to the base first, keeping values within -1 to 1.
	 */
	protected final void set(float x, float y) {
		valueX = x;
		valueY = y;
		placeKnob();
	}

	private void notifyListener() { listener.a(this, valueX, valueY); }

	private void placeKnob() {
		knob.c(base.k() + (base.c() - knob.c()) / 2 + valueX * base.c() / 2,
				base.m() + (base.d() - knob.d()) / 2 + valueY * base.d() / 2);
	}
}
