/*
 * Loads startup resources off the UI thread. doInBackground runs loadResources, which checks for
 * an update when the network is available, builds the SoundManager and GameTextures, and publishes
 * progress 10, 35, 55 and 100 along the way. onPostExecute runs finishLoading, which shares the
 * loadingStageDone handshake with LoadingAnimation, so the second of the two to finish tears down
 * the loading screen and calls onLoadingComplete. Progress values are only forwarded to AsyncTask.
 */
package com.garvobex.tanks.playtank;

import android.content.pm.PackageManager;
import android.os.AsyncTask;

import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.map.TankUtils;
import com.garvobex.tanks.playtank.menu.GameTextures;
import com.garvobex.tanks.playtank.menu.SoundManager;

/**
 * Async task to load data and show progress bar
 */
class LoadingTask extends AsyncTask<Object, Object, Object> {
    LoadingTask(TankSingleActivity activity) {
        this.activity = activity;
    }


    protected Integer loadResources(String[] params) {
        if (activity.isNetworkAvailable()) {
            // The result is used only when it has exactly four entries: index 0 is compared with
            // this app's version name and index 2 selects the ads type.
            GameConfig.updateInfo = activity.serverApi.checkUpdate();
            try {
                if (GameConfig.updateInfo != null && GameConfig.updateInfo.length == 4) {
                    String version;
                    try {
                        version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
                    } catch (PackageManager.NameNotFoundException nameNotFoundException) {
                        // If the package lookup fails, the about_version_info string resource is
                        // compared instead.
                        version = activity.getResources().getString(R.string.about_version_info);

                        nameNotFoundException.printStackTrace();
                    }
                    int n = TankUtils.parseIntOrZero(GameConfig.updateInfo[2]);
                    // Any value outside 0 to 2, such as 5 or -1, becomes 0 before setAdsType is
                    // called.
                    if (n < 0 || n > 2) {
                        n = 0;
                    }
                    activity.setAdsType(n);
                    // serverInfo keeps all four entries even when updateInfo is cleared just
                    // below.
                    GameConfig.serverInfo = GameConfig.updateInfo;
                    // A matching version, ignoring case, means no update is pending, so updateInfo
                    // is nulled; a different version leaves it set.
                    if (GameConfig.updateInfo[0].equalsIgnoreCase(version)) {
                        GameConfig.updateInfo = null;
                    }
                } else {
                    GameConfig.updateInfo = null;
                }
            }
            catch (Exception exception) {}
        }
        this.publishProgress(new Integer[]{10});

        activity.soundManager = new SoundManager(activity, activity.engine);
        this.publishProgress(new Integer[]{35});

        try {
            // Fixed two-second pause, so progress sits at 35 for that time before textures are
            // built.
            Thread.sleep(2000);
        }
        catch (InterruptedException interruptedException) {
            interruptedException.printStackTrace();
        }

        this.publishProgress(new Integer[]{55});

        activity.gameTextures = new GameTextures(activity);
        this.publishProgress(new Integer[]{100});
        return 100;
    }

    protected void finishLoading(Integer integer) {
        // Whichever of the animation and this task finishes second cleans up
        if (activity.loadingStageDone) {
            activity.engine.d().lock();
            activity.scene.a(25).u();
            activity.loadingBackground = null;
            activity.loadingLogo = null;
            activity.loadingText = null;
            activity.loadingBar = null;
            activity.loadingAtlas = null;
            activity.scene.v();
            activity.engine.d().unlock();
            activity.onLoadingComplete();
        }
        // Set after the check, so if this task finishes first it only raises the flag, and
        // LoadingAnimation's step 27 does the clean-up.
        activity.loadingStageDone = true;
        super.onPostExecute(integer);
    }

    protected void updateProgress(Integer[] progress) {
        super.onProgressUpdate(progress);
    }

    protected Object doInBackground(Object[] params) {
        return loadResources((String[]) params);
    }

    protected void onPostExecute(Object result) {

        finishLoading((Integer) result);


    }

    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected void onProgressUpdate(Object[] progress) {
        updateProgress((Integer[]) progress);
    }

    final TankSingleActivity activity;
}
