/*
 * Touch handler for the menu bar's sound toggle. A release inside its box flips
 * GameConfig.soundAllEnabled and stores the new value with saveSettings. Here b(0) pairs with
 * sound on and b(1) with sound off, matching what MenuBarScene sets when it builds or reshows the
 * bar.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.c.f.a_2;

class SoundButton extends a_2 {

    final MenuBarScene owner;

    SoundButton(MenuBarScene owner, float pX, float pY,
                       org.andengine.opengl.c.c.c pTextureRegion,
                       org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.owner = owner;
    }

    @Override
    public boolean a(org.andengine.input.a.a_2 pEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        switch (pEvent.e()) {
            case MotionEvent.ACTION_UP:
                if (pTouchAreaLocalX >= 0 && pTouchAreaLocalX <= this.c() &&
                        pTouchAreaLocalY >= 0 && pTouchAreaLocalY <= this.d()) {
                    // The sound check runs before the flip, so turning sound off still calls
                    // clickSound.d() once, while turning it back on is silent.
                    if (GameConfig.soundAllEnabled)
                        owner.hud.clickSound.d();
                    GameConfig.soundAllEnabled = !GameConfig.soundAllEnabled;
                    if (GameConfig.soundAllEnabled) {
                        b(0);
                    } else {
                        b(1);
                    }
                    owner.activity.saveSettings();
                }
                break;
        }
        return true;
    }
}
