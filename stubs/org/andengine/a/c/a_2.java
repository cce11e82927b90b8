// Stand-in for the AndEngine engine (obfuscated names): sound effect; nothing is played, plays are counted.
package org.andengine.a.c;

public class a_2 {
	private int plays;

	a_2() {
	}

	/** Play. */
	public synchronized void d() {
		plays++;
	}

	/** Stop. */
	public void f() {
	}

	public void play() {
		d();
	}

	public synchronized int getPlayCount() {
		return plays;
	}
}
