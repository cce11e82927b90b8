/*
 * Touch handler for a sprite on AboutScreen that passes the url_share_game string resource to the
 * activity's shareLink. Pressing calls f(1.2f), and lifting or moving outside the local 0..c() by
 * 0..d() box calls f(1.0f).
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.input.a.a_2;

class ShareGameButton extends org.andengine.c.f.e {

    final AboutScreen owner;

    ShareGameButton(AboutScreen owner, float pX, float pY,
                    org.andengine.opengl.c.c.b pTextureRegion,
                    org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.owner = owner;
    }

    @Override
    public boolean a(a_2 pEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        switch (pEvent.e()) {
            case MotionEvent.ACTION_DOWN:
                this.f(1.2f); // Scale up on press for tactile feedback
                break;
            case MotionEvent.ACTION_UP:
                this.f(1.0f);
                // Only the final release position is tested, so a finger that drifts out and comes
                // back before lifting still shares, while one lifted outside only gets the f(1.0f)
                // reset.
                if (pTouchAreaLocalX >= 0 && pTouchAreaLocalX <= this.c() &&
                        pTouchAreaLocalY >= 0 && pTouchAreaLocalY <= this.d()) {
                    // The d() call on clickSound happens before shareLink and is skipped entirely
                    // when GameConfig.soundAllEnabled is false.
                    if (GameConfig.soundAllEnabled)
                        owner.hud.clickSound.d();
                    // Share the game link
                    owner.activity.shareLink(
                            owner.activity.getResources().getString(R.string.url_share_game));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Reset scale if finger drifts outside button bounds
                if (pTouchAreaLocalX < 0
                        || pTouchAreaLocalX > this.c()
                        || pTouchAreaLocalY < 0
                        || pTouchAreaLocalY > this.d()) {
                    this.f(1.0f);
                }
                break;
        }
        return true; // touch event consumed
    }
}
