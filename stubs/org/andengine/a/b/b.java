// Stand-in for the AndEngine engine (obfuscated names): music factory; checks the asset exists, decodes nothing.
package org.andengine.a.b;

import android.content.Context;

import java.io.IOException;

import org.andengine.audio.music.MusicManager;

public class b {
	private static String basePath = "";

	private b() {
	}

	/** Sets the asset base path prepended to file names. */
	public static void a(String path) {
		basePath = path;
	}

	/** Music from an asset; a missing asset throws FileNotFoundException. */
	public static a_2 a(MusicManager manager, Context context, String file) throws IOException {
		context.getAssets().open(basePath + file).close();
		return new a_2();
	}
}
