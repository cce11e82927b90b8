/*
 * Button on LobbyScene's link menu. A release inside its bounds plays the click sound when enabled
 * and calls transitionToMode, which picks mode 2 because this button is not primaryButton.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.c.f.a_2;

class LanButton extends a_2 {
    final LobbyScene owner;

    LanButton(LobbyScene scene, float x, float y,
            org.andengine.opengl.c.c.c itextureregion,
            org.andengine.opengl.d.e vertexbufferobjectmanager) {
        super(x, y, itextureregion, vertexbufferobjectmanager);
        owner = scene;
    }

    @Override
    public boolean a(org.andengine.input.a.a_2 motionevent,
            float x, float y) {
        switch (motionevent.e()) {
        case MotionEvent.ACTION_DOWN:
            b(1);
            f(1.05F);
            break;

        case MotionEvent.ACTION_UP:
            b(0);
            f(1.0F);
            // Acts only when the release point lies within 0..c() and 0..d().
            if (x >= 0.0F && x <= c() && y >= 0.0F && y <= d()) {
                if (GameConfig.soundAllEnabled)
                    owner.hud.clickSound.play();
                owner.transitionToMode(this);
            }
            break;

        case MotionEvent.ACTION_MOVE:
            // Dragging outside the bounds resets b(0) and f(1.0F) right away.
            if (x < 0.0F || x > c() || y < 0.0F || y > d()) {
                b(0);
                f(1.0F);
            }
            break;

        default:
            break;
        }
        return true;
    }
}
