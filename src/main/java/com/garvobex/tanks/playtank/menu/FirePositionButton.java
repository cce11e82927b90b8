/*
 * Toggles GameConfig.controlPosition between 0 and 1 when released inside its bounds, then asks
 * the settings screen to redo the control layout. Press feedback scales with the current control
 * size: touching down calls f with controlSize + 0.2, and lifting or dragging out calls f with
 * controlSize. The click plays only on a release inside 0..c() by 0..d(), and only when all sound
 * is on.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.input.a.a_2;

class FirePositionButton extends org.andengine.c.f.e {
    final SettingsScreen screen;

    FirePositionButton(SettingsScreen screen, float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e vbom) {
        super(pX, pY, pTextureRegion, vbom);
        this.screen = screen;
    }

    @Override
    public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        switch (pSceneTouchEvent.e()) {
            case MotionEvent.ACTION_DOWN:
                this.f(GameConfig.controlSize + 0.2f);
                break;
            case MotionEvent.ACTION_UP:
                this.f(GameConfig.controlSize);
                if (pTouchAreaLocalX < 0.0f || pTouchAreaLocalX > this.c() || pTouchAreaLocalY < 0.0f || pTouchAreaLocalY > this.d())
                    break;
                if (GameConfig.soundAllEnabled) {
                    screen.hud.clickSound.play();
                }
                // Any value other than 0 becomes 0, so a stored value such as 2 would also flip
                // back to 0. JoystickPositionButton flips this same field, so pressing either
                // button swaps the sides.
                if (GameConfig.controlPosition == 0) {
                    GameConfig.controlPosition = 1;
                } else {
                    GameConfig.controlPosition = 0;
                }
                screen.updateControlLayout();
                break;
            case MotionEvent.ACTION_MOVE:
                if (pTouchAreaLocalX < 0.0f || pTouchAreaLocalX > this.c() || pTouchAreaLocalY < 0.0f || pTouchAreaLocalY > this.d()) {
                    this.f(GameConfig.controlSize);
                    break;
                }
                break;
        }
        return true;
    }
}
