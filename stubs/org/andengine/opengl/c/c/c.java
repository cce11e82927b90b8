// Stand-in for the AndEngine engine (obfuscated names): tiled texture region.
package org.andengine.opengl.c.c;

public interface c extends b {
	int getTileCount();

	float getTileWidth();

	float getTileHeight();
}
