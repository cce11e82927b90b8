/*
 * While the game is Running, checks the four effect objects (flash, shield, star, helmet) on each
 * call and calls b() on each one whose c() is true. Each effect is handled on its own.
 */
package com.garvobex.tanks.playtank.menu;

class EffectTimersCallback implements org.andengine.b.b.c.a{
	final GameScene scene;
	EffectTimersCallback(GameScene scene){
			this.scene=scene;
	}

	public final void a(final org.andengine.b.b.c.b pTimerHandler)
    {
		if (scene.state == GameState.Running)
		{
			if(scene.flashEffect.c())
				scene.flashEffect.b();
			if(scene.shieldEffect.c())
				scene.shieldEffect.b();
			if(scene.starEffect.c())
				scene.starEffect.b();
			if(scene.helmetEffect.c())
				scene.helmetEffect.b();
		}
    }
}
