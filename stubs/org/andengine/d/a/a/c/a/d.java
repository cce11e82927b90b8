// Stand-in for the AndEngine multiplayer extension (obfuscated names): server connector listener.
package org.andengine.d.a.a.c.a;

public interface d {
	/** A client connected. */
	void a(a<org.andengine.d.a.a.d.g> connector);

	/** A client disconnected. */
	void b(a<org.andengine.d.a.a.d.g> connector);
}
