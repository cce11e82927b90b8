// Stand-in for the AndEngine multiplayer extension (obfuscated names): server state listener.
package org.andengine.d.a.a.c;

public interface h<T extends org.andengine.d.a.a.c.a.a<org.andengine.d.a.a.d.g>> {
	/** Started (listening). */
	void a(g<T> server);

	/** Failed. */
	void a(g<T> server, Throwable t);

	/** Terminated. */
	void b(g<T> server);
}
