// Stand-in for the AndEngine engine (obfuscated names): bitmap texture source (only its size matters here).
package org.andengine.opengl.c.a.a.a;

public interface d {
	int getWidth();

	int getHeight();
}
