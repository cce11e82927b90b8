/*
 * Drives one skill button. It holds a shopItems tile chosen by slotIndex, the remaining uses in
 * countText, and an overlay cut from the column at x 1340 that marks an empty slot or a cooldown.
 * SkillSlotSprite calls refreshText and consume on touch. consume starts a cooldown by setting
 * remaining to maxCount, and each updateCooldown call shrinks the overlay one step. setActive
 * moves the sprite between its rest and active positions.
 */
package com.garvobex.tanks.playtank.hud;

import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.menu.LevelScene;

import org.andengine.c.g.b_2;

public class SkillSlot {
	public org.andengine.c.f.e sprite;
	private org.andengine.c.f.e overlay;
	private b_2 countText;
	private int maxCount = 0;
	/**
	 * -1 means idle. Any value from 0 to maxCount counts as cooling down, since isCoolingDown
	 * tests remaining > -1.
	 */
	private int remaining = -1;
	boolean active = false;
	boolean enabled = true;
	/** The counter for number of uses. */
	public int uses = 0;
	LevelScene owner;
	private float activeX;
	private float activeY;
	private float restX;
	private float restY;
	int count;
	int slotIndex;
	public SkillSlot(float activeX, float activeY, float restX, float restY, int maxCount, int index, int count, LevelScene owner) {
		this.owner = owner;
		this.activeX = activeX;
		this.activeY = activeY;
		this.restX = restX;
		this.restY = restY;
		this.maxCount = maxCount;
		this.count = count;
		this.slotIndex = index;
		init();
	}
	private void init() {
		countText = new b_2(0, 0, owner.textures.countFont, count + "", 4, owner.mainScene.M());
		countText.a(0.99215686f, 0.8509804f, 0.25882354f);
		countText.a(new org.andengine.c.a.a(2.0f, 1f, 0));
		// The tile's x is slotIndex * 134, so index 3 reads from x 402.
		sprite = new SkillSlotSprite(this, restX, restY, org.andengine.opengl.c.c.e.a(owner.textures.shopItems, slotIndex * 134, 0, 134, 134), owner.mainScene.M());
		sprite.f(0.0f);
		// The value passed is controlAlpha plus 0.4, capped at 1.0: 0.3 gives 0.7 and 0.7 gives
		// 1.0.
		sprite.h(GameConfig.controlAlpha + 0.4f >= 1.0f ? 1.0f : GameConfig.controlAlpha + 0.4f);
		
		// 67 is half the 134 tile, which offsets countText toward the tile's middle. refreshText
		// repeats this after passing the new count string.
		countText.c(67 - countText.c() / 2, 67 - countText.d() / 2);
		sprite.b(countText);
		if (count == 0) {
			remaining = -1;
			overlay = new org.andengine.c.f.e(0, 0, org.andengine.opengl.c.c.e.a(owner.textures.shopItems, 1340, 0, 134, 134), owner.mainScene.M());
			sprite.b(overlay);
		}
	}
	final void refreshText() {
		countText.w();
		countText.a(count + "");
		countText.c(67 - countText.c() / 2, 67 - countText.d() / 2);
		countText.a(new org.andengine.c.a.a(2.0f, 1f, 0));
	}
	final void consume() {
		count--;
		// Reaching 0 replaces any overlay with the full 134x134 one and keeps remaining at -1, so
		// no cooldown starts. Otherwise a cooldown of maxCount steps begins.
		if (count == 0) {
			remaining = -1;
			if (overlay != null) {
				sprite.c(overlay);
				overlay.E();
				overlay = null;
			}
			overlay = new org.andengine.c.f.e(0, 0, org.andengine.opengl.c.c.e.a(owner.textures.shopItems, 1340, 0, 134, 134), owner.mainScene.M());
			sprite.b(overlay);
		} else {
			remaining = maxCount;
		}
	}
	public void dispose() {
		if (sprite != null) {
			sprite.E();
			sprite = null;
		}
		if (overlay != null) {
			overlay.E();
			overlay = null;
		}
		if (countText != null) {
			countText.E();
			countText = null;
		}
	}
	/**
	 * Moves the slot to its active position (or back to its rest position)
	 * and scales it accordingly.
	 * @param value whether the slot becomes active
	 */
	public void setActive(boolean value) {
		sprite.w();
		active = value;
		if (active) {
			sprite.a(new org.andengine.c.a.f(0.3f, sprite.k(), activeX, sprite.m(), activeY));
			sprite.a(new org.andengine.c.a.j(0.3f, 0, 0.6f));
		} else {
			sprite.a(new org.andengine.c.a.f(0.3f, sprite.k(), restX - 67, sprite.m(), restY - 67));
			sprite.a(new org.andengine.c.a.j(0.3f, 0.6f, 0));
		}
	}
	/**
	 * Update the internal cooldown timing.
	 */
	public void updateCooldown() {
		if (remaining > 0) {
			if (overlay != null) {
				sprite.c(overlay);
				overlay.E();
				overlay = null;
			}
			// The overlay height follows remaining/maxCount. With maxCount 10 and remaining 4, h =
			// (int)53.6 = 53, placed at y 81 and cut from the same strip, y 81 to 134, of the
			// source.
			int h = (int)(134 * (remaining / (float)maxCount));
			overlay = new org.andengine.c.f.e(0, 134 - h, org.andengine.opengl.c.c.e.a(owner.textures.shopItems, 1340, 134 - h, 134, h), owner.mainScene.M());
			sprite.b(overlay);
			remaining--;
		} else {
			if (overlay != null) {
				sprite.c(overlay);
				overlay.E();
				overlay = null;
			}
			// Once remaining has counted down to 0, this call clears the overlay and sets -1. A
			// cooldown therefore lasts maxCount + 1 calls.
			remaining = -1;
		}
	}
	public void setEnabled(boolean value) {
		enabled = value;
		sprite.a(value);
	}
	public boolean isCoolingDown() {
		return remaining > -1; 
	}
}
