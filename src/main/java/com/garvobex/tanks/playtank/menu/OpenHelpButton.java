/*
 * Touch handler for a sprite on AboutScreen that leaves that screen for scene 17. It calls f(1.2f)
 * on press and f(1.0f) on release or when a move leaves its area. Only a release inside the 0..c()
 * by 0..d() local box runs the switch.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.input.a.a_2;

class OpenHelpButton extends org.andengine.c.f.e {

    final AboutScreen owner;

    OpenHelpButton(AboutScreen owner, float pX, float pY,
                     org.andengine.opengl.c.c.b pTextureRegion,
                     org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.owner = owner;
    }

    @Override
    public boolean a(a_2 pEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        switch (pEvent.e()) {
            case MotionEvent.ACTION_DOWN:
                this.f(1.2f);
                break;
            case MotionEvent.ACTION_UP:
                this.f(1.0f);
                if (pTouchAreaLocalX >= 0 && pTouchAreaLocalX <= this.c() &&
                        pTouchAreaLocalY >= 0 && pTouchAreaLocalY <= this.d()) {
                    if (GameConfig.soundAllEnabled)
                        owner.hud.clickSound.d();
                    // Leave the current scene and switch to scene 17
                    owner.activity.unloadScene();
                    owner.activity.nextScene = 17;
                    owner.activity.loadScene();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (pTouchAreaLocalX < 0
                        || pTouchAreaLocalX > this.c()
                        || pTouchAreaLocalY < 0
                        || pTouchAreaLocalY > this.d()) {
                    this.f(1.0f);
                }
                break;
        }
        return true;
    }
}
