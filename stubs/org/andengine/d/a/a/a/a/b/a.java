// Stand-in for the AndEngine multiplayer extension (obfuscated names): message the client receives from the server.
package org.andengine.d.a.a.a.a.b;

public interface a extends org.andengine.d.a.a.a.a.a_2 {
}
