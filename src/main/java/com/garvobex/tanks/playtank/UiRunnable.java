package com.garvobex.tanks.playtank;

/**
 * Starts the loading task
 */
class UiRunnable implements Runnable {
    final TankSingleActivity activity;

    UiRunnable(TankSingleActivity activity) {
        this.activity = activity;
    }

    public void run() {
        new LoadingTask(activity).execute(new String[]{"Loading"});
    }


}
