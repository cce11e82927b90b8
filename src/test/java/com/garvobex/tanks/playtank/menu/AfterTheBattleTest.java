package com.garvobex.tanks.playtank.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garvobex.tanks.playtank.GameDriver;
import com.garvobex.tanks.playtank.battle.BattleConfig;
import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.battle.MapInfo;
import com.garvobex.tanks.playtank.battle.Tank;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// From the start command: win stage 1, the result screen, save into slot 2, load it back into the battle from the
// single-player menu, delete it, and the high scores. Stage 1 is an open map with the last enemy frozen above the tank.
@RunWith(RobolectricTestRunner.class)
public class AfterTheBattleTest {
	/** Wins stage 1 and lets the win panel count the time left into the score, which it returns */
	private static int winStageOne(GameDriver game) {
		// 26 × 26 tiles, row by row: tile (row, col) sits at row * 26 + col. The eagle '9' fills
		// rows 24-25, columns 12-13.
		char[] map = new char[676];
		Arrays.fill(map, '0');
		map[24 * 26 + 12] = map[24 * 26 + 13] = map[25 * 26 + 12] = map[25 * 26 + 13] = '9';
		GameConfig.stageMaps.set(0, new MapInfo(1, new String(map), "Test"));
		game.tap(649, 322).tap(649, 322).tap(649, 650); // single player, stage 1
		SinglePlayerBattleScene battle = (SinglePlayerBattleScene) game.activity.currentScene;
		// No enemy enters on its own; the one below is the only enemy.
		battle.config.maxActiveEnemies = 0;
		// 3.6 seconds cover the intro and the player's spawn.
		game.run(3.6f);
		battle.spawnEnemyTank();
		Tank enemy = battle.enemyTanks.getLast();
		enemy.getSprite().c(584, 229);
		// Frozen for 1000 seconds, it neither moves nor fires while the player shoots.
		enemy.frozenTime = 1000;
		// Lets the enemy's spawn end so shells can hit it.
		game.run(2.5f);
		// With no enemies left to come, this one is the last, and its kill wins the stage.
		while (!battle.remainingEnemyIcons.isEmpty()) {
			battle.remainingEnemyIcons.removeLast().E();
		}
		// At most six shots; the loop stops as soon as the enemy is gone.
		for (int i = 0; i < 6 && !battle.enemyTanks.isEmpty(); i++) {
			game.tap(1191, 611).run(1); // fire
		}
		// 16 seconds let the win panel finish counting the time bonus.
		game.run(16); // the win panel counts the time left into the score
		return game.activity.battleConfig.score;
	}

	/** The single-player menu's last entry: the saved games */
	private static GameDriver openSavedGames(GameDriver game) {
		// (649, 658) is the single-player menu's last entry.
		game.tap(649, 322).tap(649, 658);
		assertEquals("SaveLoadScene", game.sceneName());
		return game;
	}

	@Test
	public void wonStageOneIsTalliedRecordedSavedLoadedAndDeleted() {
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		int score = winStageOne(game);
		game.tap(649, 496); // the win panel's button

		assertEquals("StageResultScene", game.sceneName());
		game.run(2);
		assertTrue(game.texts().contains("Stage   1"));
		assertTrue(game.texts().contains("1")); // one kill in the tally
		// The score shown is the stored score less 21.
		assertTrue(game.texts().contains((score - 21) + ""));
		assertEquals(score, GameConfig.highScores.get(0).getScore("0"));

		game.tap(59, 679).tap(175, 689).tap(649, 610); // the buttons, save, slot 2
		assertEquals("StageResultScene", game.sceneName());
		// The save and the high score below are read back from storage.
		game.restart();
		BattleConfig saved = GameConfig.profiles.get("ANN").saves.get(1);
		assertEquals(2, saved.stageNumber);
		assertEquals(score, saved.score);
		assertEquals(score, GameConfig.highScores.get(0).getScore("0"));

		assertTrue(openSavedGames(game).texts().contains("Score : " + (score - 21)));
		game.tap(649, 560); // load
		assertEquals("SinglePlayerBattleScene", game.sceneName());
		SinglePlayerBattleScene battle = (SinglePlayerBattleScene) game.activity.currentScene;
		assertEquals(2, battle.config.stageNumber);
		assertEquals(score, battle.score);
		assertEquals(saved.lives, battle.config.lives);

		// The restart makes the save screen read the slot from storage before the delete.
		openSavedGames(game.restart()).tap(649, 620); // delete
		assertNull(GameConfig.profiles.get("ANN").saves.get(1));
		game.back().tap(43, 43);
		assertEquals("ScoreScene", game.sceneName());
		assertTrue(game.texts().contains((score - 21) + "\n(Ann)"));
		game.restart();
		assertNull(GameConfig.profiles.get("ANN").saves.get(1));
		// After another restart the deleted slot no longer shows its score.
		assertFalse(openSavedGames(game).texts().contains("Score : " + (score - 21)));
	}

	@Test
	public void theWinsTimeBonusReachesTheStoredHighScore() {
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		int score = winStageOne(game);
		game.restart().tap(43, 43).tap(1228, 69); // the high scores, the achievements
		assertTrue(game.texts().contains((score - 21) + ""));
	}
}
