/*
 * Unloads the current scene, sets nextScene to 1, closes and nulls any open connection, and then
 * calls loadScene. The connection is closed between the unload and the load.
 */
package com.garvobex.tanks.playtank.menu;

class DisconnectToMainMenuRunnable implements Runnable {
    final BattleScene scene;

    DisconnectToMainMenuRunnable(BattleScene battleScene) {

        this.scene = battleScene;
    }

    @Override
    public void run() {
        this.scene.activity.unloadScene();
        this.scene.activity.nextScene = 1;
        if (this.scene.activity.connection != null) {
            this.scene.activity.connection.close();
            this.scene.activity.connection = null;
        }
        this.scene.activity.loadScene();
    }
}
