/*
 * Touch handler for a sprite on AboutScreen that opens the address held in the url_more_game
 * string resource. A press calls f(1.2f), and a release or a move outside restores f(1.0f). Only a
 * release whose local point lies inside the 0..c() by 0..d() box calls the activity's openUrl.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.input.a.a_2;

class MoreGameButton extends org.andengine.c.f.e {

    final AboutScreen owner;

    MoreGameButton(AboutScreen owner, float pX, float pY,
                   org.andengine.opengl.c.c.b pTextureRegion,
                   org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.owner = owner;
    }

    @Override
    public boolean a(a_2 pEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        switch (pEvent.e()) {
            case MotionEvent.ACTION_DOWN:
                // Scale button slightly when pressed (visual feedback)
                this.f(1.2f);
                break;
            case MotionEvent.ACTION_UP:
                this.f(1.0f);
                // For example, a release at local x 150 on a sprite whose c() returns 120 fails
                // this test, so only the f(1.0f) reset above runs.
                if (pTouchAreaLocalX >= 0 && pTouchAreaLocalX <= this.c() &&
                        pTouchAreaLocalY >= 0 && pTouchAreaLocalY <= this.d()) {
                    // Play button click sound effect
                    if (GameConfig.soundAllEnabled)
                        owner.hud.clickSound.d();

                    // Open the "more games" link
                    owner.activity.openUrl(
                            owner.activity.getResources().getString(R.string.url_more_game));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Reset scale if finger moves outside button bounds
                if (pTouchAreaLocalX < 0
                        || pTouchAreaLocalX > this.c()
                        || pTouchAreaLocalY < 0
                        || pTouchAreaLocalY > this.d()) {
                    this.f(1.0f);
                }
                break;
        }
        return true; // event consumed — do not propagate
    }
}
