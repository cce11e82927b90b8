/*
 * Touch handler for a battle-scene button that only acts while the scene is Running. A press calls
 * f(1.2f); a release, or a move that leaves the bounds, calls f(1.0f). A release inside the 0..c()
 * by 0..d() area sets isCustomMap to true and calls togglePause(false, ""). The touch is reported
 * as handled only while Running.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import org.andengine.input.a.a_2;

class PauseButtonListener extends org.andengine.c.f.e {
	final BattleScene scene;
	
	PauseButtonListener(BattleScene battleScene, float x, float y, 
			org.andengine.opengl.c.c.b textureRegion, org.andengine.opengl.d.e vertexBufferManager) {
		super(x, y, textureRegion, vertexBufferManager);
		this.scene = battleScene;
	}
   
	@Override
	public boolean a(a_2 info, float localX, float localY) {
        boolean result = false;
        if(this.scene.state == GameState.Running) {
           
            switch(info.e()) {
                case MotionEvent.ACTION_DOWN: {
                    this.f(1.2f);
                    break;
                }
                case MotionEvent.ACTION_UP: {
                	// A release outside the bounds only restores f(1.0f), so dragging off the
                	// button cancels it.
                	if (localX >= 0 && localX <= this.c() && localY >= 0 && localY <= this.d()) {
                		this.scene.isCustomMap = true;
	                    this.scene.togglePause(false, "");
                	}
                    this.f(1.0f);
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    if(localX >= 0 && localX <= this.c() &&
                            localY >= 0 &&
                            localY <= this.d()) {
                        // no op
                    }
                    else { // the ACTION_MOVE went outside the button area
                        this.f(1.0f);
                    }
                    break;
                }
            }
            result = true;
        }
        return result;
    }
}
