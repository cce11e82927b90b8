// Stand-in for the AndEngine engine (obfuscated names): horizontal text alignment.
package org.andengine.f;

public enum c_2 {
	LEFT, CENTER, RIGHT
}
