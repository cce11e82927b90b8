// Stand-in for the AndEngine engine (obfuscated names): timer callback.
package org.andengine.b.b.c;

public interface a {
	void a(b timerHandler);
}
