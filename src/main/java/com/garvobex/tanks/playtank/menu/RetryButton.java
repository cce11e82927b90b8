/*
 * While Paused, every touch is consumed. On a custom map, a press only calls clickErrorSound.d()
 * when sound is on. Otherwise a press calls clickSound.d(), releases paused resources, sets the
 * state to Running, unloads the scene and loads scene 6. Outside Paused the method returns false.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;
import com.garvobex.tanks.playtank.battle.GameConfig;
import org.andengine.input.a.a_2;

class RetryButton extends org.andengine.c.f.e {
	final SinglePlayerBattleScene screen;
	
	RetryButton(SinglePlayerBattleScene battle, float x, float y, org.andengine.opengl.c.c.b textureRegion, 
			org.andengine.opengl.d.e vertexBufferManager) {
		super(x, y, textureRegion, vertexBufferManager);
		this.screen = battle;
	}
	
	@Override
	public boolean a(a_2 touchEvent, float localX, float localY) {
		boolean handled;
		if(screen.state != GameState.Paused) {
            handled = false;
        }
		else {
        	if(touchEvent.e() == MotionEvent.ACTION_DOWN) {
        		if (this.screen.isCustomMap) {
        			if(GameConfig.soundAllEnabled) {
	                    this.screen.hud.clickErrorSound.d();
	                }
        		} else {
		            if(GameConfig.soundAllEnabled) {
		                this.screen.hud.clickSound.d();
		            }
		            this.screen.releasePausedResources();
		            this.screen.state = GameState.Running;
		            this.screen.activity.unloadScene();
		            this.screen.activity.nextScene = 6;
		            this.screen.activity.loadScene();
        		}
            }
        	
        	handled = true;
        }
		
        return handled;
	}
}
