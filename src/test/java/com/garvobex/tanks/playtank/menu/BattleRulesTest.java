package com.garvobex.tanks.playtank.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.GameDriver;
import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.battle.PlayerProfile;
import com.garvobex.tanks.playtank.battle.MapInfo;
import com.garvobex.tanks.playtank.battle.Tank;

import java.util.Arrays;

import org.andengine.c.f.a_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The rules the battle rests on, on stage 1 replaced by a drawn map: the player starts at column 8, row 24, the eagle
// (9) is at columns 12-13 of rows 24-25 behind bricks; no enemy spawns unless a test places one.
@RunWith(RobolectricTestRunner.class)
public class BattleRulesTest {
	GameDriver game;
	SinglePlayerBattleScene battle;

	/**
	 * Stage 1 (index 0) is replaced before the menu opens it, so the battle plays the drawn map.
	 */
	private SinglePlayerBattleScene start(char[] map) {
		game = new GameDriver().startWithPlayer("Ann");
		GameConfig.stageMaps.set(0, new MapInfo(1, new String(map), "Test"));
		game.tap(649, 322).tap(649, 322).tap(649, 650);
		battle = (SinglePlayerBattleScene) game.activity.currentScene;
		// No enemy enters on its own; enemies come only from enemy().
		battle.config.maxActiveEnemies = 0;
		game.run(3.6f); // intro and the tank's spawn
		return battle;
	}

	/**
	 * Bricks cover row 23, columns 11-14, and columns 11 and 14 of rows 24-25; the eagle fills the
	 * four tiles between.
	 */
	private static char[] map() {
		char[] map = new char[676];
		Arrays.fill(map, '0');
		put(map, 23, 11, 1, 4, '1');
		put(map, 24, 11, 2, 1, '1');
		put(map, 24, 14, 2, 1, '1');
		put(map, 24, 12, 2, 2, '9');
		return map;
	}

	/**
	 * col + cols must stay at or below 26, or the fill runs on into the next row.
	 */
	private static void put(char[] map, int row, int col, int rows, int cols, char type) {
		for (int r = row; r < row + rows; r++) {
			for (int c = col; c < col + cols; c++) {
				map[r * 26 + c] = type;
			}
		}
	}

	// holds the d-pad: dx, dy = -1, 0 or 1
	private void drive(int dx, int dy, float seconds) {
		// The d-pad's centre is at (148, 590); each direction lies 100 px from it.
		game.touch(MotionEvent.ACTION_DOWN, 148 + dx * 100, 590 + dy * 100);
		game.run(seconds);
		game.touch(MotionEvent.ACTION_UP, 148 + dx * 100, 590 + dy * 100);
	}

	private void fire() {
		// One second lets the shell reach its target before the next step.
		game.tap(1191, 611).run(1);
	}

	// an enemy of the given armour standing frozen with its top-left corner at (x, y)
	private Tank enemy(float x, float y, int armor) {
		battle.spawnEnemyTank();
		Tank tank = battle.enemyTanks.getLast();
		tank.getSprite().c(x, y);
		tank.frozenTime = 1000;
		tank.setArmor(null, armor);
		return tank;
	}

	// a power-up of the given kind put where the tank's top-left corner is
	private void bonus(org.andengine.c.f.e under, int kind) {
		// The power-up is placed at the given tank's corner; the 0.1 s run lets that tank pick it
		// up.
		battle.powerUpSprite = new a_2(under.k(), under.m(), GameTextures.bonusTexture, game.activity.M());
		battle.powerUpSprite.b(kind);
		game.run(0.1f);
	}

	@Test
	public void tanksStopAtTanksWallsAndWaterDriveOverGrassAndSlideOnSand() {
		char[] map = map();
		put(map, 19, 12, 2, 2, '5'); // steel
		put(map, 20, 10, 1, 2, '2'); // grass
		put(map, 21, 10, 2, 2, '4'); // sand
		put(map, 23, 10, 1, 2, '3'); // water
		start(map);
		enemy(584, 481, 0); // rows 17-18 above the tank
		drive(0, -1, 2);
		float y = battle.playerTank.getSprite().m();
		// Stopped just below the frozen enemy, short of the rows it covers.
		assertTrue(y > 536 && y < 540.2f); // stopped under the enemy
		drive(1, 0, 1);
		float x = battle.playerTank.getSprite().k();
		assertTrue(x > 636.8f && x <= 640); // stopped left of the steel
		drive(0, 1, 2);
		y = battle.playerTank.getSprite().m();
		assertEquals(640, battle.playerTank.getSprite().k(), 0); // turning put it on the grid
		assertTrue(y > 589.8f && y <= 593); // over the grass and onto the sand, stopped above the water
		drive(-1, 0, 0.2f);
		game.run(0.5f);
		assertTrue(battle.playerTank.getSprite().k() < 580); // it slid on after the d-pad was let go
	}

	@Test
	public void shellsBreakBricksInHalvesStopAtSteelPassWaterGrassAndSandAndKillArmouredEnemies() {
		char[] map = map();
		put(map, 23, 8, 1, 2, '2');
		put(map, 22, 8, 1, 2, '3');
		put(map, 21, 8, 1, 2, '4');
		put(map, 19, 8, 1, 2, '1');
		put(map, 16, 8, 1, 2, '5');
		start(map);
		fire();
		// Type 11 is a brick with one half gone.
		assertEquals(11, battle.tileMap[19][8].getType()); // the lower half is gone
		assertEquals(11, battle.tileMap[19][9].getType());
		fire();
		assertEquals(0, battle.tileMap[19][8].getType());
		fire();
		assertEquals(5, battle.tileMap[16][8].getType());
		assertEquals(2, battle.tileMap[23][8].getType());
		assertEquals(3, battle.tileMap[22][8].getType());
		assertEquals(4, battle.tileMap[21][8].getType());
		battle.playerTank.setLevel(3); // the top tank's shells break steel
		fire();
		assertEquals(0, battle.tileMap[16][8].getType());

		Tank tank = enemy(584, 229, 3);
		game.run(2.5f); // its spawn ends
		while (!battle.remainingEnemyIcons.isEmpty()) {
			battle.remainingEnemyIcons.removeLast().E(); // the last enemy of the stage
		}
		fire();
		assertEquals(2, tank.getArmor());
		assertNotNull(battle.powerUpSprite); // a hit on full armour drops a power-up
		fire();
		fire();
		assertEquals(2, tank.getState());
		// Hits on armour give no points: the score is still the starting 21.
		assertEquals(21, battle.score);
		fire();
		assertTrue(battle.enemyTanks.isEmpty());
		// A kill is worth (level + 1) × 100, e.g. 400 for a level 3 tank.
		assertEquals(21 + (tank.getLevel() + 1) * 100, battle.score);

		// the last kill wins the stage: stars and time go to the profile and stage 2 opens
		game.run(1);
		assertEquals(GameState.Win, battle.state);
		assertTrue(game.texts().contains("Stage clear"));
		PlayerProfile player = GameConfig.profiles.get("ANN");
		assertEquals(2, player.getStageEasy());
		assertEquals(3, player.recordsEasy.get("1").getStars());
		assertEquals(battle.elapsedTime, player.recordsEasy.get("1").getTime());
		assertEquals(1, player.getStats().getWinCount());
		game.run(15); // the time left under 80 s is counted into the score, 10 a second
		// E.g. an elapsed time of 30 s adds (80 − 30) × 10 = 500.
		assertEquals(21 + (tank.getLevel() + 1) * 100 + (80 - battle.elapsedTime) * 10, battle.score);
		assertEquals(battle.score, game.activity.battleConfig.score);
		assertTrue(battle.closeButton.g());
		game.restart(); // the progress was stored
		assertEquals(2, GameConfig.profiles.get("ANN").getStageEasy());
		assertEquals(1, GameConfig.profiles.get("ANN").getStats().getWinCount());
	}

	@Test
	public void aShellThatMeetsAnEnemyShellTakesOnlyThatShellAndTheOtherFliesOn() {
		char[] map = map();
		put(map, 2, 8, 1, 2, '1');
		start(map);
		Tank tank = enemy(584, 90, 0);
		a_2 shell = new a_2(0, 0, GameTextures.bulletTexture, game.activity.M());
		tank.fire(shell, 0); // down column 8
		battle.scene.a(SinglePlayerBattleScene.LAYER_EFFECTS).b(shell);
		// The enemy moves aside once its shell is out, so only the shells meet in column 8.
		tank.getSprite().c(920, 90);
		battle.playerTank.setLevel(2); // two shells at once
		// At level 2 two shells are out at once: the first meets the enemy shell, the second flies
		// on to the bricks in row 2.
		battle.playerFire();
		game.run(0.1f);
		battle.playerFire();
		game.run(3);
		assertNull(tank.shell);
		assertEquals(11, battle.tileMap[2][8].getType()); // the second shell broke the brick
	}

	@Test
	public void powerUpsTakenByThePlayer() {
		char[] map = map();
		put(map, 20, 8, 2, 2, '3');
		start(map);
		org.andengine.c.f.e tank = battle.playerTank.getSprite();
		bonus(tank, 0);
		assertEquals(3, battle.playerTank.getLives());
		// Power-up 0 adds 500 points and leaves the lives at 3.
		assertEquals(21 + 500, battle.score);
		battle.score = 21 + 24700; // the next 500 points pass 25000: one more life
		bonus(tank, 1); // steel around the eagle for 30 s
		assertEquals(4, battle.playerTank.getLives());
		assertEquals(5, battle.tileMap[23][12].getType());
		assertEquals(5, battle.tileMap[25][14].getType());
		bonus(tank, 7);
		assertEquals(1, battle.playerTank.getLevel());
		bonus(battle.playerTank.getSprite(), 4);
		assertEquals(3, battle.playerTank.getLevel());
		bonus(battle.playerTank.getSprite(), 6);
		assertEquals(15, battle.playerTank.getProtectionTime(), 0.1f);
		drive(0, -1, 1);
		// The water fills rows 20-21, so the tank stays at row 22 or below.
		assertTrue(battle.playerTank.getSprite().m() >= 22 * 28 + 5); // water stops the tank
		bonus(battle.playerTank.getSprite(), 2); // the boat
		assertTrue(battle.playerTank.hasShield());
		drive(0, -1, 1);
		assertTrue(battle.playerTank.getSprite().m() < 20 * 28 + 5);

		Tank one = enemy(360, 5, 0);
		Tank two = enemy(696, 5, 0);
		game.run(2.5f);
		bonus(battle.playerTank.getSprite(), 3); // enemies stand still 10 s
		// Two was spawned without the 2.5 s wait, so it is not active yet.
		assertEquals(10, one.frozenTime, 0.2f);
		assertFalse(two.isActive());
		game.run(10);
		assertTrue(one.isActive());
		int score = battle.score;
		bonus(battle.playerTank.getSprite(), 5); // the grenade: every enemy blows up, for no points
		assertEquals(3, one.getState());
		assertEquals(3, two.getState());
		game.run(3); // their explosions and shells end
		assertTrue(battle.enemyTanks.isEmpty());
		// The grenade kills score nothing; only the power-up's own 500 is added.
		assertEquals(score + 500, battle.score);
		// 13 more seconds bring the 30 s of steel to an end.
		game.run(13);
		assertEquals(1, battle.tileMap[23][12].getType()); // the eagle's walls are bricks again
	}

	@Test
	public void powerUpsTakenByEnemiesAndTheLastLifeLost() {
		start(map());
		Tank tank = enemy(360, 5, 0);
		game.run(2.5f);
		bonus(tank.getSprite(), 3); // the player stands still
		assertEquals(10, battle.playerTank.frozenTime, 0.2f);
		float y = battle.playerTank.getSprite().m();
		drive(0, -1, 1);
		assertEquals(y, battle.playerTank.getSprite().m(), 0);
		bonus(tank.getSprite(), 1); // the walls around the eagle are gone
		assertEquals(0, battle.tileMap[23][12].getType());
		// The brick tiles next to the eagle lose their sprites too.
		assertNull(battle.tileMap[24][11].getSprite());
		bonus(tank.getSprite(), 0);
		assertEquals(3, tank.getArmor());

		bonus(tank.getSprite(), 5); // the player's tank blows up; a life brings the next one
		game.run(3);
		assertEquals(1, battle.playerTank.getLives());
		game.run(4.5f);
		// With no lives left, the next loss ends the game.
		battle.playerTank.setLives(0);
		bonus(tank.getSprite(), 5);
		game.run(2.5f);
		assertEquals(GameState.GameOver, battle.state);
		assertTrue(game.texts().contains("Game over"));
		assertEquals(1, GameConfig.profiles.get("ANN").getStats().getGameOverCount());
		// A lost game leaves the easy stage at 1.
		assertEquals(1, GameConfig.profiles.get("ANN").getStageEasy()); // nothing unlocked
	}
}
