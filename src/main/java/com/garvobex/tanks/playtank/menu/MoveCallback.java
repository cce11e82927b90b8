/*
 * Keeps the player moving after DpadListener starts a slide on sand. Each call subtracts the
 * player's delay from moveCooldown, moves the player once more and toggles the walking frame. The
 * slide ends, and the cooldown goes back to 56, when the cooldown reaches 0.
 */
package com.garvobex.tanks.playtank.menu;

class MoveCallback implements org.andengine.b.b.c.a
{
	final GameScene scene;
	MoveCallback(GameScene scene){
		this.scene=scene;
	}
	public final void a(final org.andengine.b.b.c.b pTimerHandler)
    {
		if (scene.state == GameState.Running && scene.moveTimerActive && scene.player != null)
		{
			if(scene.player==null ||
					scene.player.getState()!=2 || scene.player.frozenTime>0){
				scene.player.setMoving(false);
				scene.moveCooldown=56.0f;
				scene.moveTimerActive = false;
			}
			// With a cooldown of 56 and a delay of 8, for example, the slide lasts seven calls.
			scene.moveCooldown-=scene.player.getDelay();
			scene.player.move(scene.tileGrid,scene.enemies);
			if(scene.moveCooldown<=0)
			{
				scene.player.setMoving(false);				
				scene.moveCooldown=56.0f;
				scene.moveTimerActive = false;
			}
			if(scene.player.isMoving())
			{
				// This uses the same even/odd frame toggle as DpadListener, so 4 becomes 5 and 5
				// becomes 4.
				int frame=scene.player.getSprite().S();
				if((frame+1)%2==0)
					--frame;
				else
					++frame;
				scene.player.getSprite().b(frame);
			}			
		}
    }
}
