package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.TankSingleActivity;
import com.garvobex.tanks.playtank.battle.BattleConfig;

import org.andengine.c.c_2;

/**
 * The battle (menu/LevelScene) as the helpers in menu/ that type their owner BattleScene read it:
 * its game record, its clock and its pause overlay.
 */
public abstract class BattleScene extends GameScene {

	public BattleConfig level; // the game record: the stage played, the scores and tank levels carried on
	public boolean isCustomMap = false;
	public int elapsedTime = 0;
	/**
	 * At 1, BattleClockHandler advances elapsedTime on each tick; any other value holds the clock.
	 */
	public int timerRunning = 1;
	public c_2 overlayLayer, specialIndicator;
	public boolean overlayVisible = false, specialActivated = false;

	public BattleScene(c_2 scene, org.andengine.b.a_2 engine, TankSingleActivity activity) {
		super(scene, engine, activity);
	}

	public abstract void updateLevel();
}
