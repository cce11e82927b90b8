// Stand-in for the AndEngine multiplayer extension (obfuscated names): message the server receives from a client.
package org.andengine.d.a.a.a.a.a;

public interface b extends org.andengine.d.a.a.a.a.a_2 {
}
