package com.garvobex.tanks.playtank.battle;

import org.andengine.c.f.e;

// One 28 px cell of the 26x26 map: its tile type and the sprite that shows it.
// Types: 0 empty, 1 brick, 2 grass, 3 water, 4 sand, 5 steel, 9 base, 11..18 a brick with parts shot away.
public class SpriteSlot {
	private e sprite;
	private int type;

	public SpriteSlot(e sprite, int type) {
		this.sprite = sprite;
		this.type = type;
	}
	public int getType() {
		return this.type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public e getSprite() {
		return this.sprite;
	}
	public void setSprite(e sprite) {
		this.sprite = sprite;
	}
	public void dispose() {
		if(this.sprite != null) {
			this.sprite.E();
			this.sprite = null;
		}
	}
}
