/*
 * Touch area in CoopSelectScene. On a press inside its bounds, the side whose playerCount is 1
 * sends the chosen level to the peer; any other playerCount only plays the click.
 */
package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.input.a.a_2;

class CoopMapStartArea extends org.andengine.c.c.b {
    final CoopSelectScene owner;

    CoopMapStartArea(CoopSelectScene scene, float f, float f1, float f2, float f3,
            org.andengine.opengl.d.e vertexbufferobjectmanager) {
        super(f, f1, f2, f3, vertexbufferobjectmanager);
        owner = scene;
    }

    @Override
    public boolean a(a_2 motionevent, float f, float f1) {
        switch (motionevent.e()) {
        // 0 equals MotionEvent.ACTION_DOWN, so this fires on press rather than on release.
        case 0:
            if (f >= 0.0F && f <= c() && f1 >= 0.0F && f1 <= d())
                if (owner.playerCount == 1) {
                    if (owner.mode == 1) {
                        if (GameConfig.soundAllEnabled)
                            owner.hud.clickSound.play();
                        // Mode 1 sends only the level. Other modes append the custom map data
                        // taken from myMaps at currentStage - 1, because currentStage runs
                        // 1..stageCount (stage 1 maps to index 0). That branch plays no click.
                        owner.activity.connection.send("S\n" + GameConfig.levelGame);
                    } else {
                        owner.activity.connection.send("S\n" + GameConfig.levelGame + "\n" +
                                GameConfig.myMaps.get(owner.currentStage - 1).getMapData());
                    }
                } else if (GameConfig.soundAllEnabled) {
                    owner.hud.clickSound.play();
                }
            break;
        default:
            break;
        }
        return true;
    }
}
