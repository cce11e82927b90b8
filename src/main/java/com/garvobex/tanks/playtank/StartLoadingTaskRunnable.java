/*
 * Builds a fresh LoadingTask on each run, since an AsyncTask executes only once; loadResources
 * never reads the Loading argument.
 */
package com.garvobex.tanks.playtank;

/**
 * Starts the loading task
 */
class StartLoadingTaskRunnable implements Runnable {
    final TankSingleActivity activity;

    StartLoadingTaskRunnable(TankSingleActivity activity) {
        this.activity = activity;
    }

    public void run() {
        new LoadingTask(activity).execute(new String[]{"Loading"});
    }


}
