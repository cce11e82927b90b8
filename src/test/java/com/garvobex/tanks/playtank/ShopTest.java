/*
 * Robolectric tests for the shop, which sells items for coins stored in the current player's
 * inventory. Each test taps the cards and then reads the coins and items from the profile of
 * GameConfig.playerName, found under its upper-cased name. A new player starts with 100 coins. The
 * prices and limits checked here are 5 for a life (at most 5), tank tiers at 50, 100 and 170, and
 * 12 for a grenade.
 */
package com.garvobex.tanks.playtank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.hud.ItemInventory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	// the cards' pictures (camera coordinates): tank, life, grenade
	static final int[] TANK = { 216, 237 }, LIFE = { 216, 537 }, GRENADE = { 649, 237 };

	/**
	 * From the main menu, the button at (649, 490) opens the shop.
	 */
	static GameDriver openShop(GameDriver game) {
		game.tap(649, 490);
		assertEquals("ShopScene", game.sceneName());
		return game;
	}

	/**
	 * Profiles are keyed by the upper-cased name, so this follows whoever is the current player.
	 */
	static ItemInventory items() {
		return GameConfig.profiles.get(GameConfig.playerName.toUpperCase()).inventory;
	}

	static GameDriver tap(GameDriver game, int[] card) {
		return game.tap(card[0], card[1]);
	}

	@Test
	public void newPlayerBuysAnExtraLifeButNotWhatCostsMoreThanTheCoinsLeft() {
		GameDriver game = openShop(new GameDriver().startWithPlayer("Ann"));
		assertTrue(game.texts().contains("100"));
		// A life costs 5, which leaves 95 of the 100 coins.
		tap(game, LIFE);
		assertTrue(game.texts().contains("95"));
		assertEquals(95, items().loadCoin("Ann"));
		assertEquals(1, items().loadItemLife("Ann"));

		// The first tank tier costs 50: 95 − 50 = 45.
		tap(game, TANK);
		assertEquals(45, items().loadCoin("Ann"));
		assertEquals(1, items().loadItemTank("Ann"));
		tap(game, TANK);
		assertEquals("the second tier costs 100", 45, items().loadCoin("Ann"));
		assertEquals(1, items().loadItemTank("Ann"));

		// After the restart, the coins and items come back from storage.
		game.restart();
		assertEquals("Ann", GameConfig.playerName);
		assertEquals(45, items().loadCoin("Ann"));
		assertEquals(1, items().loadItemLife("Ann"));
		assertEquals(1, items().loadItemTank("Ann"));
		openShop(game);
		assertTrue(game.texts().contains("45"));
		tap(game, TANK);
		assertEquals(45, items().loadCoin("Ann"));
	}

	@Test
	public void lifeStopsAtItsMaximum() {
		GameDriver game = openShop(new GameDriver().startWithPlayer("Ann"));
		// The sixth tap is refused: 5 lives at 5 coins each leave 100 − 25 = 75.
		for (int i = 0; i < 6; i++) {
			tap(game, LIFE);
		}
		assertEquals(5, items().loadItemLife("Ann"));
		assertEquals(75, items().loadCoin("Ann"));
		assertTrue(game.texts().contains("MAX"));
	}

	@Test
	public void theTankUpgradesThroughThreeTiersAtRisingPrices() {
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		items().saveCoin("Ann", 400);
		openShop(game);
		// With 400 coins the tiers cost 50, 100 and 170, leaving 350, 250 and 80. The price of the
		// next tier is shown after each purchase.
		tap(game, TANK);
		assertEquals(350, items().loadCoin("Ann"));
		assertTrue(game.texts().contains("100"));
		tap(game, TANK);
		assertEquals(250, items().loadCoin("Ann"));
		assertTrue(game.texts().contains("170"));
		tap(game, TANK);
		assertEquals(80, items().loadCoin("Ann"));
		assertEquals(3, items().loadItemTank("Ann"));
		assertTrue(game.texts().contains("MAX"));
		// At the third tier the card shows MAX and a further tap takes no coins.
		tap(game, TANK);
		assertEquals(80, items().loadCoin("Ann"));
		assertEquals(3, items().loadItemTank("Ann"));
		// A grenade costs 12: 80 − 12 = 68.
		tap(game, GRENADE);
		assertEquals(68, items().loadCoin("Ann"));
		assertEquals(1, items().loadItemGrenade("Ann"));
	}

	@Test
	public void backLeavesTheShopWhereItsCodeSays() {
		GameDriver game = openShop(new GameDriver().startWithPlayer("Ann"));
		game.back();
		// Back only sets the next scene's id, 20, and the test checks that id rather than a scene
		// name.
		assertEquals(20, game.activity.nextScene);
	}
}
