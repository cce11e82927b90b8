/*
 * Timer callback that, while the game is Running, ages every entry in scorePopups by 0.01 per
 * tick. Any entry whose duration falls to 0 or below has its sprite taken off the sprites layer
 * and is dropped from the list.
 */
package com.garvobex.tanks.playtank.menu;

import org.andengine.c.g.b_2;

/**
 * Score popup updater timer.
 */
class SinglePlayerScorePopupUpdater implements org.andengine.b.b.c.a{
	final SinglePlayerBattleScene game;
	
	SinglePlayerScorePopupUpdater(SinglePlayerBattleScene game){
		this.game=game;
	}
	
	@Override
	public void a(org.andengine.b.b.c.b pTimerHandler) {
		if(game.state==GameState.Running){
			// Score popups:
			for (int i = game.scorePopups.size() - 1; i >= 0; i--){
				// The loop runs from the end of the list, so remove(i) only shifts entries that
				// have already been checked and none is skipped.
				game.scorePopups.get(i).duration-=0.01f;
				// Remove ended popups:
				if (game.scorePopups.get(i).duration <= 0){
				    // The value returned by removeEntity is stored back into the entry's sprite
				    // before the entry leaves the list.
				    game.scorePopups.get(i).sprite=(b_2) game.removeEntity(game.scene.a(SinglePlayerBattleScene.LAYER_SPRITES),game.scorePopups.get(i).sprite);
					game.scorePopups.remove(i);
					}
			}
		}
	}

}
