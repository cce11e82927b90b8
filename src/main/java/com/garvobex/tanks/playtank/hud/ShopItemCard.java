package com.garvobex.tanks.playtank.hud;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.menu.ShopScene;

import org.andengine.c.g.b_2;

/**
 * One of the shop's six cards: the item's picture (tapped to buy it) with its price in coins below.
 * Slots: 0 extra life, 1 tank upgrade (one picture per tier), 2 grenade, 3 shovel, 4 helmet, 5 clock.
 */
public class ShopItemCard {

	// the item pictures in the shop atlas, by slot: x, width, columns, rows (all start at y 0, 268 high)
	private static final int[][] PICTURES = { { 938, 134, 1, 2 }, { 1072, 268, 2, 2 }, { 536, 134, 1, 2 },
			{ 670, 134, 1, 2 }, { 268, 134, 1, 2 }, { 402, 134, 1, 2 } };

	private ShopScene game;
	private int slotId;
	// the price; -1 once the tank is fully upgraded
	private int price;
	/**
	 * Only updateState sets this. It starts false, so a new card plays the error sound on tap
	 * until updateState(true, ...) runs.
	 */
	private boolean enabled;

	public org.andengine.c.a_2 background;
	public org.andengine.c.f.a_2 button;
	private org.andengine.c.f.e coinIcon;
	private b_2 priceText;

	public ShopItemCard(int x, int y, ShopScene game, int slotId, int price) {
		this.game = game;
		this.slotId = slotId;
		this.price = price;
		buildCard(x, y);
	}

	private void buildCard(int x, int y) {
		background = new org.andengine.c.c.b(x, y, 134, 190, game.activity.M());
		background.h(0.0F);

		// slotId must be 0 to 5; any other value makes this line throw
		// ArrayIndexOutOfBoundsException.
		int[] p = PICTURES[slotId];
		button = new org.andengine.c.f.a_2(0, 0,
				org.andengine.opengl.c.c.e.a(game.textures.shopItems, p[0], 0, p[1], 268, p[2], p[3]), game.activity.M()) {
			@Override
			public boolean a(org.andengine.input.a.a_2 touchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (touchEvent.e()) {
				case MotionEvent.ACTION_DOWN:
					f(1.1F);
					break;
				case MotionEvent.ACTION_UP:
					f(1.0F);
					// The card is bought only if the finger is lifted inside the picture. A
					// release outside it only resets the value to 1.0.
					if (pTouchAreaLocalX >= 0 && pTouchAreaLocalX <= c() && pTouchAreaLocalY >= 0 && pTouchAreaLocalY <= d()) {
						if (enabled) {
							if (GameConfig.soundAllEnabled) {
								game.hud.clickSound.d();
							}
							game.onUpgrade(ShopItemCard.this);
						} else if (GameConfig.soundAllEnabled) {
							game.hud.clickErrorSound.d();
						}
					}
					break;
				case MotionEvent.ACTION_MOVE:
					if (pTouchAreaLocalX < 0 || pTouchAreaLocalX > c() || pTouchAreaLocalY < 0 || pTouchAreaLocalY > d()) {
						f(1.0F);
					}
					break;
				}
				// Always true, so the card takes every touch on it, including releases outside it.
				return true;
			}
		};
		background.b(button);

		coinIcon = new org.andengine.c.f.e(0, 146, org.andengine.opengl.c.c.e.a(game.textures.smallIconTexture, 522, 0, 58, 58),
				game.activity.M());
		coinIcon.f(0.6F);
		priceText = new b_2(0, 150, game.textures.countFont, "", 8, game.activity.M());
		priceText.a(0.99215686F, 0.8509804F, 0.25882354F);
		background.b(coinIcon);
		background.b(priceText);
		// Shows the price passed to the constructor, with the coin.
		showPrice(false);
	}

	// the price under the picture, centred; MAX once the item can't be bought any more
	private void showPrice(boolean isMax) {
		coinIcon.a(!isMax);
		priceText.a(isMax ? "MAX" : String.valueOf(price));
		// Centres the coin and the text on x 67, half of the card's 134. With priceText.c() at 40,
		// width is 90, the coin goes to 18 and the text to 72.
		float width = isMax ? priceText.c() : 50 + priceText.c();
		coinIcon.b(67 - width / 2 - 4);
		priceText.b(67 + width / 2 - priceText.c());
	}

	/** canBuy: the coins cover the price and the item is below its maximum; isMax: the item is at its maximum. */
	public void updateState(boolean canBuy, boolean isMax) {
		enabled = canBuy;
		button.h(canBuy ? 1.0F : 0.4F);
		priceText.h(canBuy || isMax ? 1.0F : 0.5F);
		showPrice(isMax);
	}

	public void setPrice(int price) {
		this.price = price;
		// Any negative price switches to MAX, not just -1.
		showPrice(price < 0);
	}

	public int getPrice() {
		return price;
	}

	/**
	 * After this call all four fields are null, so any later call on this card throws
	 * NullPointerException.
	 */
	public void release() {
		button.E();
		coinIcon.E();
		priceText.E();
		background.E();
		button = null;
		coinIcon = null;
		priceText = null;
		background = null;
	}
}
