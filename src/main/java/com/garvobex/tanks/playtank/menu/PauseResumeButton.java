/*
 * While Paused, every touch is consumed. A press calls clickSound.d() when sound is on and then
 * togglePause(false, ""). In any other state the method returns false and ignores the touch.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;
import com.garvobex.tanks.playtank.battle.GameConfig;
import org.andengine.input.a.a_2;

class PauseResumeButton extends org.andengine.c.f.e {
	final SinglePlayerBattleScene screen;
	
	PauseResumeButton(SinglePlayerBattleScene battle, float x, float y, org.andengine.opengl.c.c.b textureRegion,
			org.andengine.opengl.d.e vertexBufferManager) {
		super(x, y, textureRegion, vertexBufferManager);
		this.screen = battle;
	}
	
	@Override
	public boolean a(a_2 touchEvent, float localX, float localY) {
		boolean handled = false;
        if(this.screen.state == GameState.Paused) {
        	if(touchEvent.e() == MotionEvent.ACTION_DOWN) {
	            if(GameConfig.soundAllEnabled) {
	                screen.hud.clickSound.d();
                }
	            
                screen.togglePause(false,"");
            }
        	
        	handled = true;
        }
        
        return handled;
	}

}
