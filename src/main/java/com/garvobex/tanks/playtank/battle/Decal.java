/*
 * Holds a sprite with a duration, and releases the sprite on disposal.
 */
package com.garvobex.tanks.playtank.battle;

import org.andengine.c.g.b_2;

public class Decal {
	public b_2 sprite;
	public float duration;
	
	public Decal(b_2 sprite, float duration) {
		this.sprite = sprite;
		this.duration = duration;
	}
	public void dispose() {
		if(this.sprite != null) {
			this.sprite.E();
			// Clearing the field makes a repeated dispose call skip the release.
			this.sprite = null;
		}
	}
}
