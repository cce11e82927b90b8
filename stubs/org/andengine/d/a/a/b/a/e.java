// Stand-in for the AndEngine multiplayer extension (obfuscated names): socket client connector.
package org.andengine.d.a.a.b.a;

import org.andengine.d.a.a.d.g;

public class e extends a<g> {
	public e(g connection, f listener) {
		super(connection, listener);
	}
}
