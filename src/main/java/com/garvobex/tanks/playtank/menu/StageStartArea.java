/*
 * Full-screen area behind the stage menu that starts the shown stage on a press within 0..c() and
 * 0..d(). It starts the stage only when currentStage is at most unlockedStage; for a locked stage
 * it instead plays the HUD error sound, when sound is enabled.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.input.a.a_2;

class StageStartArea extends org.andengine.c.c.b {

    final StageScene scene;

    StageStartArea(StageScene scene, float pX, float pY, float pWidth, float pHeight, org.andengine.opengl.d.e pSpriteVertexBufferObject) {
        super(pX, pY, pWidth, pHeight, pSpriteVertexBufferObject);
        this.scene = scene;
    }

    @Override
    public boolean a(a_2 pSceneTouchEvent, float x, float y) {
        switch (pSceneTouchEvent.e()) {
            case MotionEvent.ACTION_DOWN:
                if ((x < 0) || (x > c()) || (y < 0) || (y > d())) {
                } else {
                    // With unlockedStage 3, stages 1 to 3 start and stage 4 plays the error sound.
                    if (scene.currentStage <= scene.unlockedStage) {
                        scene.startLevel();
                        return true;
                    } else {
                        if (GameConfig.soundAllEnabled) {
                            scene.hud.clickErrorSound.d();
                        }
                    }
                }
                break;
        }
        return true;
    }


}
