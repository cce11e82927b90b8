/*
 * Forward arrow for the player's maps. A press sets heldArrow to 1 so the timer handler can
 * auto-repeat. A release inside the button steps forward once, unless repeating has already begun.
 * A release, or a drag outside the button, sets heldArrow to 3 so the next tick clears the hold
 * state.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.input.a.a_2;

class NextMapButton extends org.andengine.c.f.e {

    final StageScene scene;

    NextMapButton(StageScene scene, float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e vbo) {
        super(pX, pY, pTextureRegion, vbo);
        this.scene = scene;
    }

    @Override
    public boolean a(a_2 pSceneTouchEvent, float x, float y) {
        switch (pSceneTouchEvent.e()) {
            case MotionEvent.ACTION_DOWN:
                // f(1.3f) on press is undone by f(1.0f) on release or on leaving the button.
                f(1.3f);
                scene.heldArrow = 1;
                break;

            case MotionEvent.ACTION_UP:
                // A release outside the 0..c() by 0..d() area skips the step but still ends the
                // hold.
                if ((x < 0) || (x > c()) || (y < 0) || (y > d())) {
                } else {
                    // heldTicks of 3 means the timer has already paged during this hold, so
                    // another step here would overshoot by one.
                    if (scene.heldTicks != 3) {
                        if (GameConfig.soundAllEnabled) {
                            scene.hud.clickSound.d();
                        }
                        if (scene.currentStage == scene.stageCount) {
                            scene.currentStage = 1;
                        } else {
                            scene.currentStage++;
                        }

                        scene.stageTitle.a(scene.activity.getResources().getString(R.string.mymap) + "   " + scene.currentStage);
                        scene.timerText.a(GameConfig.myMaps.get(scene.currentStage - 1).getAuthor());
                        scene.timerText.c(649.0f - scene.timerText.c() / 2.0f, 490.0f - scene.timerText.d() / 2.0f);
                    }
                }

                f(1.0f);
                scene.heldArrow = 3;
                break;

            case MotionEvent.ACTION_MOVE:
                if ((x < 0) || (x > c()) || (y < 0) || (y > d())) {
                    f(1.0f);
                    scene.heldArrow = 3;
                }
                break;
        }
        return true;
    }

}
