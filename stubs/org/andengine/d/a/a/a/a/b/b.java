// Stand-in for the AndEngine multiplayer extension (obfuscated names): server-to-client message base.
package org.andengine.d.a.a.a.a.b;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public abstract class b implements a {
	/** Reads the payload. */
	protected abstract void a(DataInputStream in) throws IOException;

	/** Writes the payload. */
	protected abstract void a(DataOutputStream out) throws IOException;

	@Override
	public final void write(DataOutputStream out) throws IOException {
		a(out);
	}

	@Override
	public final void read(DataInputStream in) throws IOException {
		a(in);
	}
}
