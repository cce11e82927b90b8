// Stand-in for the AndEngine engine (obfuscated names): debug log.
package org.andengine.f.e;

public class a {
	private a() {
	}

	/** Logs an error with its stack trace. */
	public static void b(Throwable t) {
		// This prints to standard error, while AndEngine's debug log writes to the Android log.
		System.err.println("AndEngine: " + t);
		t.printStackTrace();
	}
}
