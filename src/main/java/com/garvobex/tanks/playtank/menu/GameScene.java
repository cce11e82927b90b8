package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.TankSingleActivity;
import com.garvobex.tanks.playtank.battle.Decal;
import com.garvobex.tanks.playtank.battle.PlayerTank;
import com.garvobex.tanks.playtank.battle.SpriteSlot;
import com.garvobex.tanks.playtank.battle.Tank;

import java.util.LinkedList;

import org.andengine.c.c_2;
import org.andengine.c.g.b_2;

/**
 * The battle (menu/LevelScene, ids 12 and 22) as the helpers in menu/ that type their owner GameScene read it:
 * the first player, the enemies, the map, the clock, the level's tally and the end flags, under their names.
 */
public abstract class GameScene extends com.garvobex.tanks.playtank.battle.GameScene {

	public static int LAYER_SHOTS = 4;

	/**
	 * FireHoldButton ignores touches unless this is GameState.Running.
	 */
	public GameState state = GameState.Open;
	public int mode = 1; // 1 this device runs the battle (host or alone), 2 the guest of a co-op battle
	public PlayerTank player; // the first player's tank
	public LinkedList<Tank> enemies = new LinkedList<Tank>(); // the enemies on the field
	public SpriteSlot[][] tileGrid;
	public LinkedList<Decal> scorePopups = new LinkedList<Decal>();

	// the clock: seconds played, or left when the mission has a time limit
	public int clockSeconds = 0;
	public boolean countingDown = false;
	public boolean timeExpired = false;
	public b_2 timeText;

	// the level: its map and each player's kills by enemy type
	public int mapIndex, mapType;
	public String mapData;
	/**
	 * Five slots per player, indexed by enemy type; an index outside 0..4 throws.
	 */
	public int[] playerOneKills = new int[5], playerTwoKills = new int[5];

	// the end: lossPending is set when the battle is lost, winPending when it is won, retry when time ran out on a met goal
	public int starsEarned = 0; // stars earned so far
	public boolean lossPending = false, winPending = false, ended = false, retry = false, leaving = false;
	public int maxEnemies = 4;

	// the end panel's tally of both players' kills
	public b_2 p1Count1, p1Count2, p1Count3, p1Count4, p1Score1, p1Score2, p1Score3, p1Score4, p1TotalText;
	public b_2 p2Count1, p2Count2, p2Count3, p2Count4, p2Score1, p2Score2, p2Score3, p2Score4, p2TotalText;
	public int p1Total, p2Total;
	public c_2 resultBadge, resultLabel;
	public boolean tallyCounted = false;
	public int transitionTicks = -1;

	// the end panel's stars and text
	public org.andengine.c.f.a_2 endStar1, endStar2, endStar3;
	public c_2 endSpark1, endSpark2, endSpark3, bodyText, continueButton;

	// the controls and the pause panel
	public float moveCooldown = 56.0f, wallCountdown = 0, autoFireTimer = -1, fireHoldTimer = -1;
	public boolean moveTimerActive = false;
	public org.andengine.b.b.c.b fireTimer, flashEffect, shieldEffect, starEffect, helmetEffect;
	public c_2 overlay, overlayText, overlayIcon, musicPause, musicResume;
	public org.andengine.c.f.a_2 pendingPowerup;

	public int actionId;
	public Object pendingState;

	public GameScene(c_2 scene, org.andengine.b.a_2 engine, TankSingleActivity activity) {
		super(scene, engine, activity);
	}

	// switching to another scene through the activity
	public void switchScene(int id) {
		// Unload first, then set nextScene, then load. prepareSceneChange and changeScene split
		// these same steps.
		activity.unloadScene();
		activity.nextScene = id;
		activity.loadScene();
	}

	public void prepareSceneChange() {
		activity.unloadScene();
	}

	/**
	 * Reads actionId, so it must be set before this call, after prepareSceneChange.
	 */
	public void changeScene() {
		activity.nextScene = actionId;
		activity.loadScene();
	}

	public void savePlayer(String name) {
		activity.savePlayer(name);
	}

	public void saveProgress(String name) {
		activity.saveProgress(name);
	}

	public void selectSlot(String name) {
		activity.shareScreenshot(name);
	}

	public abstract void togglePause(boolean exit, String time);

	public abstract boolean goalsMet();

	public abstract void showWin();

	public abstract void showGameOver();

	/**
	 * Called by GameOverSequenceTimer once, on its fifth tick, after bodyText is attached.
	 */
	public abstract void onSequenceFinished();

	public abstract void onScoreCounted();

	public abstract void onContinuePressed();

	/**
	 * ExitRequestTouch calls this only when mode is 1.
	 */
	public abstract void requestExit();

	public abstract void showHelp();

	public abstract void hidePauseMenu();

	public abstract void startLevel();

	public abstract void fire();

	public abstract void spawnEnemy();

	public abstract boolean isPlayerOnSand();

	public abstract void setBlinkPhase(int phase);

	public abstract void updatePlayerState();

	public abstract void updateEnemies();

	public abstract void updateBullets();

	public abstract void collectPowerup();

	public abstract void updateScene();

	public abstract void updateCountdown();

	public abstract void stepTransition();

	public abstract void stepMapTransition();

	public abstract void finishMapTransition();

	public abstract void refreshValues();

	public abstract void refreshLabels();
}
