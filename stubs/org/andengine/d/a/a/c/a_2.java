// Stand-in for the AndEngine multiplayer extension (obfuscated names): server-side handler of a client message.
package org.andengine.d.a.a.c;

public interface a_2<T extends org.andengine.d.a.a.d.g> {
	void a(org.andengine.d.a.a.c.a.a<T> connector, org.andengine.d.a.a.a.a.a.b message);
}
