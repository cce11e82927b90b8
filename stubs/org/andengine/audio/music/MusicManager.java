// Stand-in for the AndEngine engine: music manager (the project never names its type; the name is ours).
package org.andengine.audio.music;

public class MusicManager {
	public MusicManager() {
	}
}
