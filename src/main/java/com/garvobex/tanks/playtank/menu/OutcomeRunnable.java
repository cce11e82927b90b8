/*
 * Calls e() on the HUD's gameMusic and moveMusic, clears pausedScene, unloads the scene and loads
 * scene 16. OutcomeCheckHandler runs it through runOnUiThread.
 */
package com.garvobex.tanks.playtank.menu;

class OutcomeRunnable implements Runnable {

    final OutcomeCheckHandler handler;

    OutcomeRunnable(OutcomeCheckHandler outcomeCheckHandler) {

        this.handler = outcomeCheckHandler;
    }

    @Override
    public void run() {
        handler.screen.hud.gameMusic.e();
        handler.screen.hud.moveMusic.e();

        handler.screen.activity.pausedScene = null;
        handler.screen.activity.unloadScene();
        handler.screen.activity.nextScene = 16;
        handler.screen.activity.loadScene();
    }
}
