// Stand-in for the AndEngine engine: sound manager (the project never names its type; the name is ours).
package org.andengine.audio.sound;

public class SoundManager {
	public SoundManager() {
	}
}
