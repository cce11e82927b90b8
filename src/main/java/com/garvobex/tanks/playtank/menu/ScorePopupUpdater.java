package com.garvobex.tanks.playtank.menu;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;
import org.andengine.c.g.b_2;

class ScorePopupUpdater implements a {
	final GameScene game;

	ScorePopupUpdater(GameScene game) {
		this.game = game;
	}

	@Override
	public void a(b pTimerHandler) {
		// Update score popups
		if (game.state == GameState.Running) {
			// Iterate in reverse so that removing an element
			// does not shift the ones still to be visited
			for (int i = game.scorePopups.size() - 1; i >= 0; i--) {
				// Update duration of score displays on the screen
				game.scorePopups.get(i).duration -= 0.01f;
				if (game.scorePopups.get(i).duration <= 0.0f) {
					game.scorePopups.get(i).sprite = (b_2) game.removeEntity(game.scene.a(GameScene.LAYER_SHOTS), game.scorePopups.get(i).sprite);
					game.scorePopups.remove(i);
				}
			}
		}
	}
}
