// Stand-in for the AndEngine engine (obfuscated names): texture region.
package org.andengine.opengl.c.c;

public interface b {
	/** Width (of one tile for a tiled region). */
	float b();

	/** Height (of one tile for a tiled region). */
	float c();

	/** Where the region starts across its atlas. */
	float getTextureX();
}
