package com.garvobex.tanks.playtank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.battle.PlayerProfile;
import com.garvobex.tanks.playtank.battle.Tank;
import com.garvobex.tanks.playtank.menu.LevelScene;
import com.garvobex.tanks.playtank.menu.SoundManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Job 11: a campaign mission, started from the campaign screen, played to its goal with a skill bought in the shop
@RunWith(RobolectricTestRunner.class)
public class CampaignMissionTest {

	private static PlayerProfile ann() {
		// Profiles are keyed by the upper-cased name, as startWithPlayer stores them.
		return GameConfig.profiles.get("ANN");
	}

	/** Main menu -> single player -> campaign -> mission 1 */
	private static GameDriver startMissionOne(GameDriver game) {
		game.tap(649, 322).tap(649, 406);
		assertEquals("LevelSelectScene", game.sceneName());
		game.tap(649, 369);
		assertEquals("LevelScene", game.sceneName());
		// The goal text ends in a newline, so only the whole line matches.
		assertTrue(game.texts().contains("Destroy 5 enemy tanks\n")); // the goal, before the battle
		return game.run(2.5f);
	}

	/** Where the enemy tanks stand */
	private static String enemyPlaces(LevelScene battle) {
		String places = "";
		for (Tank enemy : battle.enemyTanks) {
			// An empty slot prints as "- ", so the string keeps one entry per slot and two
			// snapshots compare slot by slot.
			places += enemy == null ? "- " : enemy.getSprite().k() + "," + enemy.getSprite().m() + " ";
		}
		return places;
	}

	@Test
	public void twoGrenadesFromTheShopMeetMissionOnesGoal() {
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		// Ann starts with 100 coins. Two grenades at 12 coins each leave 76.
		game.tap(649, 490).tap(649, 237).tap(649, 237); // the shop: two grenades, 12 coins each
		assertEquals(2, ann().inventory.loadItemGrenade("Ann"));
		game.back().back();
		startMissionOne(game);
		assertTrue(game.texts().containsAll(java.util.Arrays.asList("Kill :", "5")));

		game.run(4); // four enemies come in
		game.tap(150, 160); // the grenade
		assertFalse(game.texts().contains("5"));
		// With four enemies on the field, the single grenade brings the 5 kills needed down to 1.
		assertTrue(game.texts().contains("1")); // one kill left, one grenade left
		assertEquals(1, ann().inventory.loadItemGrenade("Ann"));
		game.tap(150, 160); // cooling down: nothing happens
		assertEquals(1, ann().inventory.loadItemGrenade("Ann"));

		// After the cooldown the second grenade takes the fifth tank.
		game.run(5).tap(150, 160).run(2);
		assertTrue(game.texts().contains("Stage clear"));
		assertEquals(3, ann().missions.get(0).getStars());
		// 100 starting coins, minus 24 for the grenades, plus 15 paid for the mission, gives 91.
		assertEquals(100 - 24 + 15, ann().inventory.loadCoin("Ann"));
		game.run(4).tap(569 + 80, 451 + 80); // continue
		assertEquals("LevelSelectScene", game.sceneName());
	}

	@Test
	public void eachItemButtonShowsAndUsesItsOwnItemAndThePauseShowsWhatEachButtonDoes() {
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		game.tap(649, 490).tap(649, 237).tap(649, 537).tap(1081, 237).tap(1081, 537); // the shop: one of each item
		game.back().back();
		LevelScene battle = (LevelScene) startMissionOne(game).run(4).activity.currentScene;
		// the shop's pictures (items.png): grenade, shovel, helmet and clock
		assertEquals(536, game.pictureAt(150, 160), 0);
		assertEquals(670, game.pictureAt(260, 160), 0);
		assertEquals(268, game.pictureAt(150, 270), 0);
		assertEquals(402, game.pictureAt(260, 270), 0);
		SoundManager sounds = game.activity.soundManager;
		int shovelSounds = sounds.shovelSound.getPlayCount(), clockSounds = sounds.clockSound.getPlayCount();
		// Each item button uses its own item only. Every other count stays at one until its own
		// tap.
		game.tap(260, 160); // the shovel
		assertEquals(5, battle.tileGrid[23][11].getType());
		assertEquals(5, battle.tileGrid[25][14].getType());
		assertEquals(0, ann().inventory.loadItemShovel("Ann"));
		assertEquals(shovelSounds + 1, sounds.shovelSound.getPlayCount());
		game.tap(150, 270); // the helmet
		assertEquals(0, ann().inventory.loadItemHelmet("Ann"));
		assertTrue(battle.playerTanks[0].getProtectionTime() > 9);
		game.tap(260, 270); // the clock
		assertEquals(0, ann().inventory.loadItemClock("Ann"));
		assertEquals(clockSounds + 1, sounds.clockSound.getPlayCount());
		// Enemy places taken before and after two seconds must match for the clock to have frozen
		// them.
		String places = enemyPlaces(battle);
		game.run(2);
		assertEquals(places, enemyPlaces(battle)); // the enemies stand still
		// The grenade is never tapped in this test, so it is still there.
		assertEquals(1, ann().inventory.loadItemGrenade("Ann"));

		game.tap(45, 45); // pause: PLAY (options.png x 320) goes on, HOME (x 0) leaves
		assertEquals(320, game.pictureAt(554, 369), 0);
		assertEquals(0, game.pictureAt(754, 369), 0);
		game.tap(554, 369).run(1);
		assertFalse(game.activity.gamePaused);
		game.tap(45, 45).tap(754, 369).run(2);
		assertEquals("LevelSelectScene", game.sceneName());
	}

	@Test
	public void losingTheBaseLosesTheMission() {
		GameDriver game = startMissionOne(new GameDriver().startWithPlayer("Ann"));
		((LevelScene) game.activity.currentScene).level.maxActiveEnemies = 0; // no enemy gets in the way
		game.touch(MotionEvent.ACTION_DOWN, 248, 590); // d-pad right, to the base's wall
		// A one-second press drives the tank up to the wall.
		game.run(1);
		game.touch(MotionEvent.ACTION_UP, 248, 590);
		game.tap(1191, 611).run(1).tap(1191, 611).run(1).tap(1191, 611).run(3); // shoots through to the eagle
		assertTrue(game.texts().contains("Game over"));
		// A lost mission adds no entry to missions.
		assertTrue(ann().missions.isEmpty());
	}
}
