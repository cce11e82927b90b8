// Stand-in for the AndEngine engine (obfuscated names): sound factory; checks the asset exists, decodes nothing.
package org.andengine.a.c;

import android.content.Context;

import java.io.IOException;

import org.andengine.audio.sound.SoundManager;

public class b {
	private static String basePath = "";

	private b() {
	}

	/** Sets the asset base path prepended to file names. */
	public static void a(String path) {
		basePath = path;
	}

	/** Sound from an asset; a missing asset throws FileNotFoundException. */
	public static a_2 a(SoundManager manager, Context context, String file) throws IOException {
		context.getAssets().open(basePath + file).close();
		return new a_2();
	}
}
