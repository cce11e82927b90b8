/*
 * Resume control on the pause panel that works only while the owner is Paused. A press either
 * resumes through togglePause(false, "") with a click sound or, when canResume is false, plays the
 * error sound and returns false.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.input.a.a_2;

class PausePanelResumeButton extends org.andengine.c.f.e {

    final LevelScene owner;
    
    PausePanelResumeButton(LevelScene owner, float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
    
        this.owner = owner;
    }
    
    
    @Override
    public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Outside Paused the touch returns false; inside, every action except a refused press
        // returns true, and only ACTION_DOWN acts, so resuming happens on press rather than
        // release.
        if (owner.state==GameState.Paused) {
            switch(pSceneTouchEvent.e()){
                case MotionEvent.ACTION_DOWN:
                    // Resuming is not allowed right now
                    if (!owner.canResume) {
                        // Play error sound
                        if (GameConfig.soundAllEnabled) {
                            owner.hud.clickErrorSound.d();
                        }
                        return false;
                    } else {
                        // Play click sound
                        if (GameConfig.soundAllEnabled) {
                            owner.hud.clickSound.d();
                        }

                        // Resume
                        owner.togglePause(false, "");
                    }
                    break;
            }
            return true;
        }

        return false;
    }

}
