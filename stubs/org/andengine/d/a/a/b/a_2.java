// Stand-in for the AndEngine multiplayer extension (obfuscated names): client-side handler of a server message.
package org.andengine.d.a.a.b;

public interface a_2<T extends org.andengine.d.a.a.d.g> {
	void a(org.andengine.d.a.a.b.a.a<T> connector, org.andengine.d.a.a.a.a.b.a message);
}
