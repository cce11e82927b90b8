// Stand-in for the AndEngine engine (obfuscated names): timer handler, ticked with the seconds elapsed.
package org.andengine.b.b.c;

public class b {
	private final float seconds;
	private boolean repeat;
	private final a callback;
	private float elapsed;
	private boolean done;

	public b(float seconds, boolean repeat, a callback) {
		this.seconds = seconds;
		this.repeat = repeat;
		this.callback = callback;
	}

	// Fires the callback at most once per tick; a one-shot timer is done after firing.
	public void onTick(float dt) {
		if (done) return;
		elapsed += dt;
		if (elapsed < seconds) return;
		if (repeat) elapsed -= seconds;
		else done = true;
		callback.a(this);
	}

	public boolean isDone() { return done; }

	// whether the callback has fired since the last reset (a repeating timer: never stays fired)
	public boolean c() { return done; }

	// starts counting again
	public void b() {
		elapsed = 0;
		done = false;
	}

	// repeating or one-shot from now on
	public void a(boolean repeat) { this.repeat = repeat; }
}
