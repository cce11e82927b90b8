// Stand-in for the AndEngine multiplayer extension (obfuscated names): network message, keyed by its short flag.
package org.andengine.d.a.a.a.a;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public interface a_2 {
	/** Flag that identifies the message type on the wire. */
	short a();

	/** Plumbing for the connection: writes the payload (the flag is written by the connection). */
	void write(DataOutputStream out) throws IOException;

	/** Plumbing for the connectors: reads the payload. */
	void read(DataInputStream in) throws IOException;
}
