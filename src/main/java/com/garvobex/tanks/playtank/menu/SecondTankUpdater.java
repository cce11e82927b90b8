/*
 * On each tick while Running, drives the second player tank when it exists and getState() returns
 * 2.
 */
package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.map.TankUtils;
import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;

class SecondTankUpdater implements a {
	final LevelScene level;

	SecondTankUpdater(LevelScene level) {
		this.level = level;
	}

	@Override
	public void a(b pTimerHandler) {
		if (level.state == GameState.Running) {
			if (level.playerTanks[1] != null && level.playerTanks[1].getState() == 2) {
				if (!level.playerTanks[1].isAlive()) {
					// For a dead tank with lives left, this block runs only once, because
					// spawnedBonus is set here and then blocks it. It sets shotDelay to 56, sets
					// firstSpawn and adds 1 to bonusCount.
					if (level.hasLivesLeft(1) && !level.spawnedBonus) {
						level.spawnedBonus = true;
						level.shotDelay = 56.0f;
						level.firstSpawn = true;
						level.bonusCount++;
					}
				} else {
					level.playerTanks[1].setTarget(level.target);
					level.playerTanks[1].update(level.tileGrid, TankUtils.toList(level.enemyTanks), level.playerTanks[0]);
					if (level.firstSpawn) {
						level.shotDelay = 56.0f;
						level.firstSpawn = false;
					}
					// Flip between the paired tile indices (even <-> odd)
					int frame = level.playerTanks[1].getSprite().S();
					// A frame of 4 becomes 5 and a frame of 5 becomes 4, so the sprite alternates
					// on each tick.
					if ((frame + 1) % 2 == 0) {
						frame--;
					} else {
						frame++;
					}
					level.playerTanks[1].getSprite().b(frame);
				}
			}
		}
	}
}
