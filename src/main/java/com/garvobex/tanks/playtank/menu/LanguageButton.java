/*
 * Opens scene 24 from the settings screen when released inside its bounds. Touching down calls
 * f(0.7f), and releasing or dragging outside calls f(0.6f). A release inside 0..c() by 0..d()
 * plays the click, when all sound is on, then unloads the current scene, sets nextScene to 24 and
 * loads. nextScene must be set after unloadScene and before loadScene for the switch to target
 * scene 24.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.c.f.a_2;

class LanguageButton extends a_2 {
    final SettingsScreen screen;

    LanguageButton(SettingsScreen screen, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e vbom) {
        super(pX, pY, pTextureRegion, vbom);
        this.screen = screen;
    }

    @Override
    public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        switch (pSceneTouchEvent.e()) {
            case MotionEvent.ACTION_DOWN:
                this.f(0.7f);
                break;
            case MotionEvent.ACTION_UP:
                this.f(0.6f);
                if (pTouchAreaLocalX < 0.0f || pTouchAreaLocalX > this.c() || pTouchAreaLocalY < 0.0f || pTouchAreaLocalY > this.d())
                    break;
                if (GameConfig.soundAllEnabled) {
                    screen.hud.clickSound.play();
                }
                screen.activity.unloadScene();
                screen.activity.nextScene = 24;
                screen.activity.loadScene();
                break;
            case MotionEvent.ACTION_MOVE:
                if (pTouchAreaLocalX < 0.0f || pTouchAreaLocalX > this.c() || pTouchAreaLocalY < 0.0f || pTouchAreaLocalY > this.d()) {
                    this.f(0.6f);
                    break;
                }
                break;
        }
        return true;
    }
}
