// Stand-in for the AndEngine engine (obfuscated names): text options (horizontal alignment).
package org.andengine.c.g;

public class c {
	private final org.andengine.f.c_2 align;

	public c(org.andengine.f.c_2 align) {
		// The alignment is only stored here, while AndEngine lays the text out by it.
		this.align = align;
	}
}
