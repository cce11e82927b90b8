// Stand-in for the AndEngine engine: texture manager (the project never names its type; the name is ours).
package org.andengine.opengl.texture;

public class TextureManager {
	public TextureManager() {
	}
}
