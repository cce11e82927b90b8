/*
 * While the level is Running, each tick calls updateMovementPair on every non-null living enemy
 * tank.
 */
package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.map.TankUtils;
import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;

class EnemyTankUpdater implements a {
	final LevelScene level;

	EnemyTankUpdater(LevelScene level) {
		this.level = level;
	}

	@Override
	public void a(b pTimerHandler) {
		if (level.state == GameState.Running) {
			for (int i = 0; i < level.enemyTanks.length; i++) {
				// Any exception from one tank is dropped, so the loop still reaches the rest.
				try {
					if (level.enemyTanks[i] != null && level.enemyTanks[i].isAlive()) {
						level.enemyTanks[i].updateMovementPair(level.tileGrid, level.playerTanks, TankUtils.toList(level.enemyTanks));
					}
				} catch (Exception e) {
				}
			}
		}
	}
}
