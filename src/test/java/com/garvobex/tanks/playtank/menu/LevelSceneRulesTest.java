/*
 * Builds LevelScene by hand instead of through the menus. mission() installs a one-entry
 * GameConfig.campaignMissions list and builds a scene from it; coop() builds one from a
 * BattleConfig record and a player count. Both pass through battle(), which makes the scene
 * current, stops enemy spawns and waits until it runs. Tests then drive the goal checks directly
 * with countKill and destroyPlayer, compare stateMessage output after applyState, and parse joined
 * reads with the static lastMessage.
 */
package com.garvobex.tanks.playtank.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garvobex.tanks.playtank.GameDriver;
import com.garvobex.tanks.playtank.battle.BattleConfig;
import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.battle.Tank;
import com.garvobex.tanks.playtank.hud.MissionGoal;
import com.garvobex.tanks.playtank.hud.StageConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

// The campaign mission's goal checks and the co-op battle's messages (menu/LevelScene)
@RunWith(RobolectricTestRunner.class)
public class LevelSceneRulesTest {

	/** A mission on stage 1 with this goal, started and running, no enemy on the map. */
	private static LevelScene mission(GameDriver game, MissionGoal goal) {
		// Replaced on every call so the mission is index 0, where the profile's missions list
		// stores its result; with three stars that stored value is 15, the last of the figures in
		// "5;10;15".
		GameConfig.campaignMissions = new ArrayList<StageConfig>();
		GameConfig.campaignMissions.add(new StageConfig(goal, 1, "5;10;15", 20));
		// The scene reached by the driver is unloaded before the new one is built and made
		// current.
		game.activity.unloadScene();
		return battle(game, new LevelScene(game.activity.scene.a(1), game.activity.engine, game.activity, GameConfig.campaignMissions.get(0)));
	}

	private static LevelScene battle(GameDriver game, LevelScene scene) {
		game.activity.currentScene = scene;
		// With no enemy spawning, the only kills are the ones a test counts by hand.
		scene.level.maxActiveEnemies = 0;
		// 2.5 s takes the scene past its opening, so it is already Running when a test begins.
		game.run(2.5f);
		assertEquals(GameState.Running, scene.state);
		return scene;
	}

	private static LevelScene coop(GameDriver game, int playerCount) {
		BattleConfig record = new BattleConfig("Ann", 1, 0, 21, 2, 0, false, 21, 2, 0, false);
		game.activity.unloadScene();
		return battle(game, new LevelScene(game.activity.scene.a(1), game.activity.engine, game.activity, record, null, playerCount));
	}

	@Test
	public void killsOfTheGoalsTypeMeetItWithStarsAndCoins() {
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		// Kills of types 0 and 2 leave this goal unmet; two of type 1 meet it.
		LevelScene scene = mission(game, new MissionGoal(0, 0, 2, 0, 0, 0, 0, 0, 0, false));
		scene.countKill(0, false);
		scene.countKill(2, false);
		assertFalse(scene.goalsMet());
		scene.countKill(1, false);
		scene.countKill(1, false);
		assertTrue(scene.goalsMet());
		assertEquals(3, scene.starsEarned);
		game.run(1.5f);
		assertTrue(game.texts().contains("Stage clear"));
		assertEquals(3, GameConfig.profiles.get("ANN").missions.get(0).getStars());
		assertEquals(15, GameConfig.profiles.get("ANN").missions.get(0).getValue("Ann"));
	}

	@Test
	public void losingATankFailsANoKillMission() {
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		LevelScene scene = mission(game, new MissionGoal(2, 0, 0, 0, 0, 0, 0, 1, 0, false));
		// The lost tank fails the mission even though kills follow, so Game over shows and no
		// mission result is stored.
		scene.destroyPlayer(0);
		scene.countKill(0, false);
		scene.countKill(0, false);
		assertFalse(scene.goalsMet());
		game.run(1.5f);
		assertTrue(game.texts().contains("Game over"));
		assertTrue(GameConfig.profiles.get("ANN").missions.isEmpty());
	}

	@Test
	public void theKillThatMeetsTheGoalMustMeetItsFinish() {
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		// The second countKill argument marks a grenade kill: true then false is unmet, false then
		// true is met, so only the kill that completes the count is checked against the finish.
		MissionGoal byBoom = new MissionGoal(2, 0, 0, 0, 0, 0, 0, 0, 1, false);
		LevelScene scene = mission(game, byBoom);
		scene.countKill(0, true);
		scene.countKill(0, false); // the last kill is a shell's, not the grenade's
		assertFalse(scene.goalsMet());
		scene = mission(game, byBoom);
		scene.countKill(0, false);
		scene.countKill(0, true);
		assertTrue(scene.goalsMet());

		MissionGoal byStop = new MissionGoal(1, 0, 0, 0, 0, 0, 0, 0, 2, false);
		scene = mission(game, byStop);
		scene.countKill(0, false); // no enemy is stopped
		assertFalse(scene.goalsMet());
		scene = mission(game, byStop);
		// One enemy is let in; the first second spawns it and two more end its spawn before it is
		// frozen for the kill.
		scene.level.maxActiveEnemies = 1;
		game.run(1);
		Tank enemy = scene.enemies.getFirst();
		game.run(2);
		enemy.frozenTime = 10; // the clock
		scene.countKill(0, false);
		assertTrue(scene.goalsMet());
	}

	@Test
	public void aMissionWithATimeLimitIsLostWhenTheTimeIsUp() {
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		// The goal's time limit of 2 is shown as 00:02; 3.5 s later the time has run out.
		LevelScene scene = mission(game, new MissionGoal(3, 0, 0, 0, 0, 0, 2, 0, 0, false));
		assertTrue(game.texts().contains("00:02"));
		game.run(3.5f);
		assertTrue(scene.timeExpired);
		assertTrue(game.texts().contains("Game over"));
	}

	@Test
	public void theHostsStateComesOutTheSameOnTheGuest() {
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		// Player count 1 makes the host and 2 the guest that applies the host's message.
		LevelScene host = coop(game, 1);
		host.level.maxActiveEnemies = 2;
		game.run(4);
		host.playerOneKills[2] = 3;
		host.scoreTwo = 521;
		host.tileGrid[2][2].setType(11);
		String message = host.stateMessage();

		LevelScene guest = coop(game, 2);
		// applyState takes the message without its final character.
		guest.applyState(message.substring(0, message.length() - 1));
		assertEquals(3, guest.playerOneKills[2]);
		assertEquals(521, guest.scoreTwo);
		assertEquals(2, host.enemies.size());
		// all but the shells (the guest shows them, it does not fire them) come back as they went
		String[] sent = message.split("\\|"), shown = guest.stateMessage().split("\\|");
		sent[6] = shown[6] = "";
		assertEquals(java.util.Arrays.asList(sent), java.util.Arrays.asList(shown));
	}

	@Test
	public void theLastWholeMessageIsReadFromJoinedAndSplitReads() {
		// "BI|3" has no closing "~", so the last whole "BI|" message is "BI|2|4"; the first one
		// starts inside "MENU", as a read joined to the one before.
		assertEquals("BI|2|4", LevelScene.lastMessage("MENUBI|1|3~BI|2|4~BI|3", "BI|"));
		// Later whole messages with another prefix do not hide "BS|x".
		assertEquals("BS|x", LevelScene.lastMessage("S|~BS|x~BI|1|1~", "BS|"));
		// With no "~" the only message is incomplete, and null is returned.
		assertNull(LevelScene.lastMessage("BS|only half", "BS|"));
	}
}
