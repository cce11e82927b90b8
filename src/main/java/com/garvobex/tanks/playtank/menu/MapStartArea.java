/*
 * Starts the selected custom map when the full-screen area behind the map menu is pressed. An
 * ACTION_DOWN whose point lies within 0..c() and 0..d() calls StageScene.startLevel and then, if
 * sound is on, plays the HUD click sound. Every event returns true.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.input.a.a_2;

class MapStartArea extends org.andengine.c.c.b {

    final StageScene scene;

    MapStartArea(StageScene scene, float pX, float pY, float pWidth, float pHeight, org.andengine.opengl.d.e pSpriteVertexBufferObject) {
        super(pX, pY, pWidth, pHeight, pSpriteVertexBufferObject);
        this.scene = scene;
    }

    @Override
    public boolean a(a_2 pSceneTouchEvent, float x, float y) {
        switch (pSceneTouchEvent.e()) {
            case MotionEvent.ACTION_DOWN:
                if ((x < 0) || (x > c()) || (y < 0) || (y > d())) {

                } else {
                    scene.startLevel();
                    if (GameConfig.soundAllEnabled) {
                        scene.hud.clickSound.d();
                    }
                }
                break;
        }
        return true;
    }


}
