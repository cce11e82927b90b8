/*
 * While the owner is Paused, a press plays the click sound and sets resumeRequested; the resume
 * itself is left to whatever reads that flag. In other states touches return false.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.input.a.a_2;

class ResumeTouchHandler extends org.andengine.c.f.e {

    final LevelScene owner;
    
    ResumeTouchHandler(LevelScene owner, float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
    
        this.owner = owner;
    }
    
    
    @Override
    public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Reject events outside the pause state
        if (owner.state!=GameState.Paused) {
            return false;
        }

        // Only ACTION_DOWN acts; moves and releases still return true but change nothing, so the
        // flag is set once per press.
        switch(pSceneTouchEvent.e()){
            case MotionEvent.ACTION_DOWN:
                // Play click sound
                if (GameConfig.soundAllEnabled) {
                    owner.hud.clickSound.d();
                }

                // Request resume
                owner.resumeRequested = true;
                break;
            default:
                break;
        }

        return true;
    }

}
