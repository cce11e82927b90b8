// Stand-in for the AndEngine engine (obfuscated names): touch area.
package org.andengine.c.d;

public interface d {
	boolean a(org.andengine.input.a.a_2 event, float localX, float localY);
}
