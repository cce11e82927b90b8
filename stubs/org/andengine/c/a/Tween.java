// Stand-in plumbing for the AndEngine modifiers (obfuscated names): shared duration, finish hook and reset.
package org.andengine.c.a;

abstract class Tween implements d {
	private final float duration;
	private float elapsed;
	private boolean finished, autoUnregister = true;

	Tween(float duration) {
		this.duration = duration;
	}

	// sets the entity's property at progress t (0..1)
	void apply(org.andengine.c.a_2 entity, float t) {
	}

	public float onUpdate(float seconds, org.andengine.c.c_2 entity) {
		if (finished) return 0;
		float used = seconds;
		if (seconds >= duration - elapsed) {
			used = duration - elapsed;
			elapsed = duration;
		} else elapsed += seconds;
		if (entity instanceof org.andengine.c.a_2) apply((org.andengine.c.a_2) entity, duration <= 0 ? 1 : elapsed / duration);
		if (elapsed >= duration) finish(entity);
		return used;
	}

	final void finish(org.andengine.c.c_2 entity) {
		finished = true;
		a(entity);
	}

	// called once when the modifier finishes
	protected void a(org.andengine.c.c_2 entity) {
	}

	public boolean isFinished() { return finished; }

	public boolean isAutoUnregister() { return autoUnregister; }

	public void a(boolean autoUnregister) { this.autoUnregister = autoUnregister; }

	public void c() {
		elapsed = 0;
		finished = false;
	}

	static float lerp(float from, float to, float t) { return from + (to - from) * t; }
}
