/*
 * When run, unloads the activity's current scene, sets its next scene number to 13, then loads a
 * scene again.
 */
package com.garvobex.tanks.playtank.menu;

class ShowMenuRunnable implements java.lang.Runnable {
    final BattleScene scene;

    ShowMenuRunnable(BattleScene battleScene) {

        this.scene = battleScene;
    }

    @Override
    public void run() {
        this.scene.activity.unloadScene();
        this.scene.activity.nextScene = 13;
        this.scene.activity.loadScene();
        return;
    }
}
