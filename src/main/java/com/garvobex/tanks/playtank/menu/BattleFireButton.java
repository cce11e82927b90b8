/*
 * Handles touches on the fire control while the level is running. A press changes the control
 * through f, may vibrate, zeroes the owner's fireHoldTimer and fires once. A release, or a drag
 * outside the control, restores f's value and sets the timer to -1.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.input.a.a_2;

class BattleFireButton extends org.andengine.c.f.e {

    final LevelScene owner;
    
    BattleFireButton(LevelScene owner, float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
    
        this.owner = owner;
    }
    
    
    @Override
    public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Reject events outside the running state
        if (owner.state!=GameState.Running) {
            return false;
        }
        
        switch(pSceneTouchEvent.e()){
            case MotionEvent.ACTION_DOWN:
                // Size up the button
                f(GameConfig.controlSize + 0.2f + 0.2f);

                // Vibrate
                if (GameConfig.vibrateEnabled) {
                    owner.engine.b(50L);
                }
                
                owner.fireHoldTimer = 0.0f;
                
                // Do it
                owner.fire();
                break;
            case MotionEvent.ACTION_UP:
                // Restore button size
                f(GameConfig.controlSize + 0.2f);
                
                // Restore the fire hold timer
                owner.fireHoldTimer = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                // Local bounds are 0 to c() on x and 0 to d() on y; a move that stays inside
                // changes nothing, so the finger can slide within the control.
                if(pTouchAreaLocalX < 0 || pTouchAreaLocalX > this.c() 
                        || pTouchAreaLocalY < 0 || pTouchAreaLocalY > this.d()) {
                    // Restore button size
                    f(GameConfig.controlSize + 0.2f);
                    
                    // Restore the fire hold timer
                    owner.fireHoldTimer = -1;
                }
                break;
        }

        return true;
    }

}
