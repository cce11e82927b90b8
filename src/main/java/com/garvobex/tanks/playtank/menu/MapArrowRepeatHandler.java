/*
 * Steps through the player's maps on each timer tick while a map arrow is held, using heldArrow
 * and heldTicks shared on StageScene with the arrow buttons. heldArrow 1 pages forward, 2 pages
 * back, and 3 marks a release to clear. After a press, the first three ticks only raise heldTicks;
 * each later tick then moves one map, wrapping at both ends.
 */
package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.battle.GameConfig;

class MapArrowRepeatHandler implements org.andengine.b.b.c.a {

    final StageScene scene;

    MapArrowRepeatHandler(StageScene scene) {
        this.scene = scene;
    }

    // Keeps paging while an arrow button is held down.
    @Override
    public void a(final org.andengine.b.b.c.b timerEvent) {
        if (scene.heldArrow == 1) {
            if (scene.heldTicks == 3) {
                // Wraps forward: with stageCount 5, stage 5 goes to 1.
                if (scene.currentStage == scene.stageCount) {
                    scene.currentStage = 1;
                } else {
                    scene.currentStage++;
                }
                scene.stageTitle.a(scene.activity.getResources().getString(R.string.mymap) + "   " + scene.currentStage);
                // currentStage is 1-based, so stage 1 reads myMaps index 0.
                scene.timerText.a(GameConfig.myMaps.get(scene.currentStage - 1).getAuthor());
                // If timerText gives c() 100 and d() 20, it is placed at (599, 480).
                scene.timerText.c(649.0f - scene.timerText.c() / 2.0f, 490.0f - scene.timerText.d() / 2.0f);
                if (GameConfig.soundAllEnabled) {
                    scene.hud.clickSound.d();
                }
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
                scene.stageTitle.a(scene.activity.getResources().getString(R.string.mymap) + "   " + scene.currentStage);
                scene.timerText.a(GameConfig.myMaps.get(scene.currentStage - 1).getAuthor());
                scene.timerText.c(649.0f - scene.timerText.c() / 2.0f, 490.0f - scene.timerText.d() / 2.0f);

                if (GameConfig.soundAllEnabled) {
                    scene.hud.clickSound.d();
                }

            } else {
                scene.heldTicks++;
            }
        } else if (scene.heldArrow == 3) {
            // Clearing both makes the next press wait three ticks again before paging.
            scene.heldArrow = 0;
            scene.heldTicks = 0;
        }
    }


}
