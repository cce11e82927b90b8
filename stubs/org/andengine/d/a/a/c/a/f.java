// Stand-in for the AndEngine multiplayer extension (obfuscated names): server connector listener (the one the game implements).
package org.andengine.d.a.a.c.a;

public interface f extends d {
}
