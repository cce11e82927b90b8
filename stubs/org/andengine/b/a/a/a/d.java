// Stand-in for the AndEngine engine (obfuscated names): on-screen control listener.
package org.andengine.b.a.a.a;

public interface d {
	void a(a control, float valueX, float valueY);
}
