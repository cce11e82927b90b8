/*
 * Builds a small group of entities whose look depends on type: type 0 gets the text "Kill :", type
 * 6 a 224x56 region of tankTexture at x 448, and every other type one 56x56 cell from tankTexture.
 * The constructor stores its arguments and runs layout once. addCount and removeCount then change
 * count and pass its string to countText, and removeCount also repositions background and calls
 * background.a(true) when its condition is met. isComplete reads that state, and dispose releases
 * every created entity, after which the update methods must not be called.
 */
package com.garvobex.tanks.playtank.hud;

import com.garvobex.tanks.playtank.menu.LevelScene;

import org.andengine.c.f.a_2;
import org.andengine.c.g.b_2;

/**
 * Popup showing an icon (or a "Kill :" label) with a counter, centered on the given position.
 */
public class BonusPopup {
	public a_2 iconSprite;
	public org.andengine.c.f.e badge;
	public a_2 background;
	public b_2 label;
	public b_2 countText;
	private float x;
	private float y;
	/**
	 * 0 means no badge; 1 picks the smallIconTexture cell at x 112 and any other nonzero value the
	 * cell at x 168. For type 6 no badge is made.
	 */
	private int extra = 0;
	private int type = 0;
	/**
	 * Written into countText on each change; removeCount never takes it below 0.
	 */
	public int count = 0;

	private LevelScene owner;
	public BonusPopup(float x, float y, int type, int extra, int count, LevelScene owner) {
		this.owner = owner;
		this.x = x;
		this.y = y;
		this.type = type;
		this.extra = extra;
		this.count = count;
		layout();
	}
	
	private void layout() {
		// background sprite
		background = new a_2(0, 0, org.andengine.opengl.c.c.e.a(owner.textures.smallIconTexture, 0, 0, 112, 56, 2, 1), owner.mainScene.M());
		background.a(false);
		if (type == 6) {
			org.andengine.opengl.c.c.f tr = org.andengine.opengl.c.c.e.a(owner.textures.tankTexture, 448, 0, 224, 56, 4, 1);
			iconSprite = new a_2(0, 0, tr, owner.mainScene.M());
			iconSprite.c(x - iconSprite.c() / 2, y - iconSprite.d() / 2);
			iconSprite.f(0.7f);
			iconSprite.a(new long[] { 60, 60 }, new int[] { 0, 2 }, true);
		} else 
		if (type == 0) {
			label = new b_2(0, 0, owner.textures.countFont, "Kill :",
					owner.mainScene.M());
			label.c(x - label.c() / 2, y - label.d() / 2);
			label.a(org.andengine.f.d.a.b_3);
			label.f(0.7f);
		} else {

			org.andengine.opengl.c.c.f tr = null;
			// Types 1 to 4 pick cells 224 apart down column 112 of tankTexture, and any other
			// value, such as 5, takes y 896. For example, type 3 reads the 56x56 cell at (112,
			// 448).
			if (type == 1) {
				tr = org.andengine.opengl.c.c.e.a(owner.textures.tankTexture, 112, 0, 56, 56, 1, 1);
			} else if (type == 2) {
				tr = org.andengine.opengl.c.c.e.a(owner.textures.tankTexture, 112, 224, 56, 56, 1, 1);
			} else if (type == 3) {
				tr = org.andengine.opengl.c.c.e.a(owner.textures.tankTexture, 112, 448, 56, 56, 1, 1);
			} else if (type == 4) {
				tr = org.andengine.opengl.c.c.e.a(owner.textures.tankTexture, 112, 672, 56, 56, 1, 1);
			} else {
				tr = org.andengine.opengl.c.c.e.a(owner.textures.tankTexture, 112, 896, 56, 56, 1, 1);
			}

			iconSprite = new a_2(0, 0, tr, owner.mainScene.M());
			iconSprite.c(x - iconSprite.c() / 2, y - iconSprite.d() / 2);
			iconSprite.f(0.7f);
		}
		countText = new b_2(0, 0, owner.textures.countFont, count + "", 4,
				owner.mainScene.M());
		countText.a(org.andengine.f.d.a.b_3);

		// layout
		if (extra != 0 && type != 6) {
			org.andengine.opengl.c.c.d region = null;
			if (extra == 1) {
				region = org.andengine.opengl.c.c.e.a(owner.textures.smallIconTexture, 112, 0, 56, 56);
			} else {
				region = org.andengine.opengl.c.c.e.a(owner.textures.smallIconTexture, 168, 0, 56, 56);
			}
			badge = new org.andengine.c.f.e(0, 0, region, owner.mainScene.M());
			badge.f(0.8f);
		}
		// Type 0 has no iconSprite, so background, countText and badge are passed to label.b
		// instead. countText is placed at label.c() + 20.
		if (type == 0) {
			label.b(background);
			countText.c(label.c() + 20, label.d() - countText.d());
			label.b(countText);
			if (badge != null) {
				badge.c(-10 - badge.c(), label.d() / 2 - countText.d() / 2);
				label.b(badge);
			}
		} else {
			iconSprite.b(background);
			countText.c(iconSprite.c() + 20, iconSprite.d() - countText.d());
			iconSprite.b(countText);
			if (badge != null) {
				badge.c(-5 - badge.c(), iconSprite.d() / 2 - countText.d() / 2);
				iconSprite.b(badge);
			}
		}
		
		// Only type 6 sets background's position and calls a(true) at build time; other types wait
		// for removeCount.
		if (type == 6) {
			background.c(iconSprite.c() + countText.c() + 30, 0);
			background.a(true);
		}
	}
	/**
	 * Each field is nulled after E(), so a second call does nothing. Afterwards addCount and
	 * removeCount would dereference a null countText.
	 */
	public void dispose() {
		if (iconSprite != null) {
			iconSprite.E();
			iconSprite = null;
		}
		if (background != null) {
			background.E();
			background = null;
		}
		if (badge != null) {
			badge.E();
			badge= null;
		}
		if (label != null) {
			label.E();
			label = null;
		}
		if (countText != null) {
			countText.E();
			countText = null;
		}
	}
	/**
	 * Increases the count by one if the given value is greater than it.
	 */
	public void addCount(int limit) {
		// For example, count 3 with limit 5 becomes 4, while limit 3 leaves count and countText
		// untouched.
		if (limit > count) {
			count++;
			countText.a(count + "");
			countText.w();
			countText.a(new org.andengine.c.a.j(0.3f, 1.1f, 1f));
		}
	}
	/**
	 * Decreases the count and updates the background indicator.
	 */
	public void removeCount(boolean add) {
		if (count > 0) {
			count--;
			countText.a(count + "");
			countText.w();
			countText.a(new org.andengine.c.a.j(0.5f, 1.2f, 1f));
		}
		// For type 6, count reaching zero changes nothing here. background is updated only when
		// add is true, and b(1) is the value isComplete's S() check compares against.
		if (type == 6) {
			if (add) {
				background.b(1);
				background.c(iconSprite.c() + countText.c() + 30, 0);
				background.w();
				background.a(new org.andengine.c.a.j(0.4f, 0.7f, 1));
			}
		} else
		if (count == 0 && !background.g()) {
			if (label != null) {
				background.c(label.c() + countText.c() + 30, 0);
				background.a(true);
			} else {
				background.c(iconSprite.c() + countText.c() + 30, 0);
				background.a(true);
			}
			background.w();
			
			background.a(new org.andengine.c.a.j(0.4f, 0.7f, 1));
		}
	}
	/**
	 * @return the type of the popup
	 */
	public int getType() {
		return type;
	}
	/**
	 * @return for type 6, true if the background shows its first frame; otherwise true if the count is 0
	 */
	public boolean isComplete() {
		if (type == 6) {
			return background.S() == 0;
		} else {
			return count == 0;
		}
	}
	/**
	 * @return true unless the type is 0, 5 or 6
	 */
	public boolean isCollectible() {
		return type != 0 && type != 6 & type != 5;
	}
}
