package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.c.f.a_2;

/**
 * Flips GameConfig.soundGameEnabled on each touch down, then shows frame 0 when it is now enabled
 * and frame 1 when disabled. The click is gated by soundAllEnabled, not by this flag, so it still
 * plays while this setting is being switched off. Releases do nothing.
 */
class MusicToggleButton extends a_2 {
    final SettingsScreen screen;

    MusicToggleButton(SettingsScreen screen, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e vbom) {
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
                GameConfig.soundGameEnabled = !GameConfig.soundGameEnabled;
                if (GameConfig.soundGameEnabled) {
                    this.b(0);
                    break;
                }
                this.b(1);
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return true;
    }
}
