/*
 * In this order: hides the pause menu, disposes the battle scene, unloads it, sets nextScene to 10
 * and loads that scene.
 */
package com.garvobex.tanks.playtank.menu;

class ReleaseToModeMenuRunnable implements java.lang.Runnable {
    final BattleScene scene;

    ReleaseToModeMenuRunnable(BattleScene battleScene) {

        this.scene = battleScene;
    }

    @Override
    public void run() {
        this.scene.hidePauseMenu();
        this.scene.disposeScene();
        this.scene.activity.unloadScene();
        this.scene.activity.nextScene = 10;
        this.scene.activity.loadScene();
        return;
    }
}
