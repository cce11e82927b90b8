// Stand-in for the AndEngine engine (obfuscated names): entity modifier.
package org.andengine.c.a;

public interface d {
	// advances by up to seconds; returns the seconds used (less once it finishes)
	float onUpdate(float seconds, org.andengine.c.c_2 entity);

	boolean isFinished();

	boolean isAutoUnregister();

	// reset: start over
	void c();
}
