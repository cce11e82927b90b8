/*
 * Touch handler for the menu bar's about button, which MenuBarScene places at x 1157. It calls
 * b(1) on press and b(0) on release or when a move leaves its area, and a release inside its
 * bounds switches the activity to scene 3.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.c.f.a_2;

class AboutButton extends a_2 {

    final MenuBarScene owner;

    AboutButton(MenuBarScene owner, float pX, float pY,
                org.andengine.opengl.c.c.c pTextureRegion,
                org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.owner = owner;
    }

    @Override
    public boolean a(org.andengine.input.a.a_2 pEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        switch (pEvent.e()) {
            case MotionEvent.ACTION_DOWN:
                b(1);
                break;
            case MotionEvent.ACTION_UP:
                b(0);
                // The action fires only if the release point lies within 0..c() horizontally and
                // 0..d() vertically, so a finger lifted outside does nothing, while one that
                // wanders out and comes back inside before lifting still triggers it.
                if (pTouchAreaLocalX >= 0 && pTouchAreaLocalX <= this.c() &&
                        pTouchAreaLocalY >= 0 && pTouchAreaLocalY <= this.d()) {
                    if (GameConfig.soundAllEnabled)
                        owner.hud.clickSound.d();
                    owner.activity.unloadScene();
                    owner.activity.nextScene = 3;
                    owner.activity.loadScene();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (pTouchAreaLocalX < 0
                        || pTouchAreaLocalX > this.c()
                        || pTouchAreaLocalY < 0
                        || pTouchAreaLocalY > this.d()) {
                    b(0);
                }
                break;
        }
        return true;
    }
}
