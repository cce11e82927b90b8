package com.garvobex.tanks.playtank;

/**
 * Stops the running battle and returns to screen state 1
 */
class ExitRunnable implements Runnable {

    final TankSingleActivity activity;

    ExitRunnable(TankSingleActivity activity) {
        this.activity = activity;
    }

    public void run() {
        if (activity.battle != null) {
            activity.battle.running = false;
            activity.unloadScene();
            activity.nextScene = 1;
            activity.loadScene();
        }

    }  // run()

}
