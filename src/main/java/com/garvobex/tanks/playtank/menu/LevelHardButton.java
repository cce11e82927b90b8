/*
 * Selects level 2 in GameConfig.levelGame on touch down, without waiting for release. The click
 * plays on every press when all sound is on. syncLevelButtons runs only when the level actually
 * changes, so pressing while already on level 2 just clicks. The release case does nothing, and
 * every touch returns true.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.c.f.a_2;

class LevelHardButton extends a_2 {
    final SettingsScreen screen;

    LevelHardButton(SettingsScreen screen, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e vbom) {
        super(pX, pY, pTextureRegion, vbom);
        this.screen = screen;
    }

    @Override
    public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        switch (pSceneTouchEvent.e()) {
            case MotionEvent.ACTION_DOWN:
                if (GameConfig.soundAllEnabled) {
                    screen.hud.clickSound.play();
                }
                if (GameConfig.levelGame != 2) {
                    GameConfig.levelGame = 2;
                    screen.syncLevelButtons();
                    break;
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return true;
    }
}
