/*
 * Provides a two-frame button that switches the settings screen to its control page. Touching down
 * calls b(1). Lifting calls b(0), and only when the lift lands within 0..c() by 0..d() does it
 * play the click and rebuild the screen with page 1. Dragging outside those bounds calls b(0)
 * early, though the lift still decides whether anything happens.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.c.f.a_2;

class ControlPageButton extends a_2 {
    final SettingsScreen screen;

    ControlPageButton(SettingsScreen screen, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e vbom) {
        super(pX, pY, pTextureRegion, vbom);
        this.screen = screen;
    }

    @Override
    public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        switch (pSceneTouchEvent.e()) {
            case MotionEvent.ACTION_DOWN:
                this.b(1);
                break;
            case MotionEvent.ACTION_UP:
                this.b(0);
                if (pTouchAreaLocalX >= 0.0f && pTouchAreaLocalX <= this.c() && pTouchAreaLocalY >= 0.0f && pTouchAreaLocalY <= this.d()) {
                    if (GameConfig.soundAllEnabled) {
                        screen.hud.clickSound.play();
                    }
                    // The page change is a full teardown and rebuild: disposeScene first, then
                    // page is set to 1, then initScene.
                    screen.disposeScene();
                    screen.page = 1;
                    screen.initScene();
                    break;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (pTouchAreaLocalX < 0.0f || pTouchAreaLocalX > this.c() || pTouchAreaLocalY < 0.0f || pTouchAreaLocalY > this.d()) {
                    this.b(0);
                    break;
                }
                break;
        }
        return true;
    }
}
