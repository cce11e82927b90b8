// Stand-in for the AndEngine multiplayer extension (obfuscated names): client connector listener.
package org.andengine.d.a.a.b.a;

public interface f {
	/** Connected. */
	void a(a<org.andengine.d.a.a.d.g> connector);

	/** Disconnected. */
	void b(a<org.andengine.d.a.a.d.g> connector);
}
