package com.garvobex.tanks.playtank.menu;

class RestartLevelRunnable implements java.lang.Runnable {
    final BattleScene scene;

    RestartLevelRunnable(BattleScene battleScene) {

        this.scene = battleScene;
    }

    @Override
    public void run() {
        this.scene.releasePauseSprites();
        this.scene.releaseBattleResources();
        this.scene.activity.unloadScene();
        this.scene.activity.nextScene = 10;
        this.scene.activity.loadScene();
        return;
    }
}
