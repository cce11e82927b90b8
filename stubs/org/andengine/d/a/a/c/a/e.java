// Stand-in for the AndEngine multiplayer extension (obfuscated names): socket server-side connector.
package org.andengine.d.a.a.c.a;

import org.andengine.d.a.a.d.g;

public class e extends a<g> {
	public e(g connection) {
		super(connection);
	}
}
