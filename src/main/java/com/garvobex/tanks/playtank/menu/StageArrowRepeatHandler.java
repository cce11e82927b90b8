/*
 * Auto-repeats stage paging on each timer tick, using heldArrow and heldTicks shared on StageScene
 * with the arrow buttons. Value 1 pages forward and 2 pages back, each wrapping at the ends, while
 * 3 clears the hold. The first ticks after a press only raise heldTicks to 3, so paging starts on
 * the fourth tick and then repeats every tick.
 */
package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.battle.GameConfig;

class StageArrowRepeatHandler implements org.andengine.b.b.c.a {

    final StageScene scene;

    StageArrowRepeatHandler(StageScene scene) {
        this.scene = scene;
    }

    // Keeps paging while an arrow button is held down.
    @Override
    public void a(final org.andengine.b.b.c.b timerEvent) {
        if (scene.heldArrow == 1) {
            if (scene.heldTicks == 3) {
                // With stageCount 8, stage 8 goes to 1.
                if (scene.currentStage == scene.stageCount) {
                    scene.currentStage = 1;
                } else {
                    scene.currentStage++;
                }

                scene.stageTitle.a(scene.activity.getResources().getString(R.string.stt_stage) + "   " + scene.currentStage);

                if (GameConfig.soundAllEnabled) {
                    scene.hud.clickSound.d();
                }
                scene.refreshStage();

            } else {
                scene.heldTicks++;
            }
        } else if (scene.heldArrow == 2) {
            if (scene.heldTicks == 3) {
                if (scene.currentStage == 1) {
                    scene.currentStage = scene.stageCount;
                } else {
                    scene.currentStage--;
                }

                scene.stageTitle.a(scene.activity.getResources().getString(R.string.stt_stage) + "   " + scene.currentStage);

                if (GameConfig.soundAllEnabled) {
                    scene.hud.clickSound.d();
                }
                scene.refreshStage();

            } else {
                scene.heldTicks++;
            }
        } else if (scene.heldArrow == 3) {
            // heldArrow 0 leaves later ticks idle until the next press.
            scene.heldArrow = 0;
            scene.heldTicks = 0;
        }

    }

}
