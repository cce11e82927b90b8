/*
 * Turns the direction control's axis values into player movement. An exact ±1 on an axis turns the
 * player and moves it on the tile grid; any other value stops it. The listener also starts or
 * stops the move sound and toggles the sprite frame. When the player stops on sand, it hands
 * control to the scene's moveCooldown and moveTimerActive, which MoveCallback uses to keep moving
 * the player.
 */
package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.battle.GameConfig;

class DpadListener implements org.andengine.b.a.a.a.d{
	final GameScene scene;
	DpadListener(GameScene scene){
		this.scene=scene;
	}

	/**
	 * Set once a sand slide has started, so a stopped control does not restart the slide on every
	 * call. Any direction press clears it.
	 */
	private boolean moveLatched = false;

	@Override
	public void a(org.andengine.b.a.a.a.a digitalOnScreenControl,
			float pValueX, float pValueY) {
		if (scene.state != GameState.Running) return;
		// Input is ignored unless the player exists, is in state 2 and has no frozenTime left.
		if(scene.player==null ||
				scene.player.getState()!=2
				 || scene.player.frozenTime>0)return;
		scene.player.setMoving(true);
		// X is checked before Y, so when both axes are at ±1 the move is horizontal.
		if(pValueX==1)
		{
			moveLatched = false;
			scene.player.turnTo(4);
			scene.player.move(scene.tileGrid,scene.enemies);
		}
		else if(pValueX==-1)
		{
			moveLatched = false;
			scene.player.turnTo(3);
			scene.player.move(scene.tileGrid,scene.enemies);
		}
		else if(pValueY==1)
		{
			moveLatched = false;
			scene.player.turnTo(2);
			scene.player.move(scene.tileGrid,scene.enemies);	
					
		}
		else if(pValueY==-1)
		{
			moveLatched = false;
			scene.player.turnTo(1);
			scene.player.move(scene.tileGrid,scene.enemies);
		}
		else
		{
			scene.player.setMoving(false);
		}
		if(scene.player.isMoving()){
			// The sound starts only when both sound flags are on, but the stop branch runs
			// whatever the flags are.
			if(GameConfig.soundAllEnabled&&GameConfig.soundMoveEnabled)
			if(scene.hud.moveMusic.i()!=true){
				scene.hud.moveMusic.d();
			}
		}
		else
		{
			if(scene.hud.moveMusic.i()){
				scene.hud.moveMusic.e();
				scene.hud.moveMusic.a(0);
			}
		}

		if(scene.player.isMoving()){
				// A direction press during a slide cancels it and restores the full cooldown.
				if (scene.moveTimerActive) {
					scene.moveCooldown=56.0f;
					scene.moveTimerActive = false;
				}
				// Frames work in pairs: an even index steps forward and an odd one steps back, so
				// 4 becomes 5 and 5 becomes 4.
				int frame=scene.player.getSprite().S();
				if((frame+1)%2==0)
					--frame;
				else
					++frame;
				scene.player.getSprite().b(frame);

		} else if (scene.isPlayerOnSand() && !moveLatched) {
			// Only trigger once per direction press, not continuously
			moveLatched = true;
			if (GameConfig.soundAllEnabled)
				scene.hud.slipperySound.d();
			// 56 is the budget that MoveCallback spends, by the player's delay per call, while it
			// keeps moving the player.
			scene.moveCooldown=56.0f;
			scene.moveTimerActive = true;
		}
	}
}
