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
            activity.resetGame();
            activity.screenState = 1;
            activity.refreshScreen();
        }

    }  // run()

}
