// Stand-in for the AndEngine engine (obfuscated names): atlas region factory; sizes come from the PNG header, nothing is decoded.
package org.andengine.opengl.c.a.a;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.c.a.a.a.d;

public class b {
	private static String basePath = "";

	private b() {
	}

	/** Sets the asset base path prepended to file names. */
	public static void a(String path) {
		basePath = path;
	}

	/** Region from an asset PNG placed at (x, y); its size is read from the PNG header. */
	public static org.andengine.opengl.c.c.d a(a_2 atlas, Context context, String file, int x, int y) {
		int[] size = size(context, file);
		// y is dropped; AndEngine keeps it as texture y.
		return atlas.addRegion(new org.andengine.opengl.c.c.d(x, size[0], size[1]));
	}

	/** Tiled region from an asset PNG placed at (x, y), cut into columns x rows. */
	public static org.andengine.opengl.c.c.f a(a_2 atlas, Context context, String file, int x, int y, int columns, int rows) {
		int[] size = size(context, file);
		return atlas.addRegion(new org.andengine.opengl.c.c.f(x, size[0], size[1], columns, rows));
	}

	/** Region from a bitmap source placed at (x, y); it takes the source's size. */
	public static org.andengine.opengl.c.c.d a(a_2 atlas, d source, int x, int y) {
		return atlas.addRegion(new org.andengine.opengl.c.c.d(x, source.getWidth(), source.getHeight()));
	}

	private static int[] size(Context context, String file) {
		try (InputStream in = context.getAssets().open(basePath + file)) {
			byte[] h = new byte[24];
			new DataInputStream(in).readFully(h);
			// Other formats throw here; AndEngine decodes whatever BitmapFactory can.
			if (h[12] != 'I' || h[13] != 'H' || h[14] != 'D' || h[15] != 'R') {
				throw new IllegalArgumentException("Not a PNG: " + basePath + file);
			}
			return new int[] { be(h, 16), be(h, 20) };
		} catch (IOException e) {
			throw new IllegalArgumentException("Missing or unreadable asset: " + basePath + file, e);
		}
	}

	private static int be(byte[] h, int i) {
		return (h[i] & 0xff) << 24 | (h[i + 1] & 0xff) << 16 | (h[i + 2] & 0xff) << 8 | (h[i + 3] & 0xff);
	}
}
