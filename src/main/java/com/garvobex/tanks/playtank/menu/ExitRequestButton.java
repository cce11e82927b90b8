/*
 * A button that requests leaving the level. A press calls b(1), and a drag outside or any release
 * calls b(0). Only a release inside the bounds counts: mode 1 then plays the click sound and sets
 * exitRequested, while other modes only play the error sound. Every touch returns true.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.c.f.a_2;

class ExitRequestButton extends a_2 {

    final LevelScene owner;
    
    ExitRequestButton(LevelScene owner, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        
        this.owner = owner;
    }

    @Override
    public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        switch (pSceneTouchEvent.e()) {
            case MotionEvent.ACTION_DOWN:
                // Change state of button to show it is being pressed
                this.b(1);
                break;
            case MotionEvent.ACTION_MOVE:
                // Inside means 0 to c() on x and 0 to d() on y in local coordinates; dragging back
                // inside does not call b(1) again.
                if(pTouchAreaLocalX < 0 || pTouchAreaLocalX > this.c() || pTouchAreaLocalY < 0 || pTouchAreaLocalY > this.d()) {
                    // Put button back to normal state
                    this.b(0);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Put button back to normal state
                this.b(0);
                // Check for correct "Touch" event
                if(pTouchAreaLocalX >= 0 && pTouchAreaLocalX <= this.c() && pTouchAreaLocalY >= 0 && pTouchAreaLocalY <= this.d()) {
                    if (owner.mode == 1) {
                        // Play click sound
                        if (GameConfig.soundAllEnabled) {
                            owner.hud.clickSound.d();
                        }
                        
                        // Request exit
                        owner.exitRequested = true;
                    } else {
                        // Play error sound
                        if (GameConfig.soundAllEnabled) {
                            owner.hud.clickErrorSound.d();
                        }
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }
}
