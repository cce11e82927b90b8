// Stand-in for the AndEngine engine (obfuscated names): music track; nothing is played, the state is remembered.
package org.andengine.a.b;

public class a_2 {
	private volatile boolean playing, looping;
	private volatile int position;

	a_2() {
	}

	/** Play. */
	public void d() {
		playing = true;
	}

	/** Pause. */
	public void e() {
		playing = false;
	}

	/** Is playing. */
	public boolean i() {
		return playing;
	}

	/** Set looping. */
	public void a(boolean loop) {
		looping = loop;
	}

	/** Seek to a position in milliseconds. */
	public void a(int ms) {
		position = ms;
	}

	public boolean isLooping() {
		return looping;
	}

	public int getPosition() {
		return position;
	}
}
