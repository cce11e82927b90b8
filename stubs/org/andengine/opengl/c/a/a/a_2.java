// Stand-in for the AndEngine engine (obfuscated names): bitmap texture atlas, a plain value (size, regions, loaded flag).
package org.andengine.opengl.c.a.a;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.c.c.b;
import org.andengine.opengl.texture.TextureManager;

public class a_2 {
	private final int width, height;
	private final List<b> regions = new ArrayList<>();
	private volatile boolean loaded;

	public a_2(TextureManager tm, int width, int height, org.andengine.opengl.c.f options) {
		this.width = width;
		this.height = height;
	}

	/** Load: nothing is uploaded, the atlas is only marked loaded. */
	public void f() {
		loaded = true;
	}

	/** Unload. */
	public void l() {
		loaded = false;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public synchronized List<b> getRegions() {
		return new ArrayList<>(regions);
	}

	/** Plumbing for the region factories: remembers a region cut from this atlas. */
	public synchronized <R extends b> R addRegion(R region) {
		regions.add(region);
		return region;
	}
}
