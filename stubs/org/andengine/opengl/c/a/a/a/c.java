// Stand-in for the AndEngine engine (obfuscated names): bitmap source from a file; its size is read from the PNG header.
package org.andengine.opengl.c.a.a.a;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class c implements d {
	private final int width, height;

	private c(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/** Source for a PNG file; an unreadable file gives an empty 0 x 0 source, as nothing is drawn anyway. */
	public static c a(File file) {
		try (InputStream in = new FileInputStream(file)) {
			DataInputStream data = new DataInputStream(in);
			// Only the PNG header is read here; AndEngine decodes the bounds of any image format.
			data.skipBytes(16);
			return new c(data.readInt(), data.readInt());
		} catch (IOException e) {
			return new c(0, 0);
		}
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}
}
