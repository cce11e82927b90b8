/*
 * While Paused, a press calls clickSound.d() when sound is on, clears pausedScene and releases
 * paused resources. It then sets the state back to Running and unloads the scene. Finally it loads
 * scene 16 for custom maps, or scene 1 otherwise. Touches in other states return false, so they
 * are not consumed.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;
import com.garvobex.tanks.playtank.battle.GameConfig;
import org.andengine.input.a.a_2;

class PauseQuitButton extends org.andengine.c.f.e {
	final SinglePlayerBattleScene screen;

	PauseQuitButton(SinglePlayerBattleScene battle, float x, float y, 
			org.andengine.opengl.c.c.b textureRegion, org.andengine.opengl.d.e vertexBufferManager) {
		super(x, y, textureRegion, vertexBufferManager);
		this.screen = battle;
	}
	
	@Override
	public boolean a(a_2 touchEvent, float localX, float localY) {
		boolean handled = true;
        if(screen.state != GameState.Paused) {
            handled = false;
        }
        else {
        	if(touchEvent.e() == MotionEvent.ACTION_DOWN) {
        		if (GameConfig.soundAllEnabled) {
                    screen.hud.clickSound.d();
                }
        		// The two branches differ only in the nextScene value, 16 or 1.
        		if (screen.isCustomMap) {
	               screen.activity.pausedScene = null;
	               screen.releasePausedResources();
	               screen.state = GameState.Running;
	               screen.activity.unloadScene();
	               screen.activity.nextScene = 16;
	               screen.activity.loadScene();
        		} else {
		            screen.activity.pausedScene = null;
		            screen.releasePausedResources();
		            screen.state = GameState.Running;
		            screen.activity.unloadScene();
		            screen.activity.nextScene = 1;
		            screen.activity.loadScene();
        		}
            }
        }

        return handled;
	}

}
