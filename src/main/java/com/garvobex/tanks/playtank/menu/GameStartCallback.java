/*
 * Starts play: it disposes the scene's current contents, sets the state to Running so the other
 * callbacks begin acting, and then calls startLevel.
 */
package com.garvobex.tanks.playtank.menu;

class GameStartCallback implements org.andengine.b.b.c.a
{
	final GameScene scene;
	GameStartCallback(GameScene scene){
		this.scene=scene;
	}
	public final void a(final org.andengine.b.b.c.b pTimerHandler)
    {
		scene.disposeScene();
		scene.state=GameState.Running;
		scene.startLevel();
		
    }
}
