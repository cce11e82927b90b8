/*
 * Requests a new interstitial only when one exists and none is loaded. The first request is made
 * outright, and later ones are made by chance.
 */
package com.garvobex.tanks.playtank;

import com.google.android.gms.ads.AdRequest;

import java.util.Random;

class LoadInterstitialRunnable
implements Runnable {
    final TankSingleActivity activity;

    LoadInterstitialRunnable(TankSingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.interstitialAd != null && !activity.interstitialAd.isLoaded()) {
            boolean shouldLoad;
            // Load the first ad always, later ones less often the more were shown
            if (activity.adShowCount == 0 || new Random().nextInt((1 + activity.adShowCount / 5) * 5) == 1) {
                shouldLoad = true;
            } else {
                shouldLoad = false;
            }
            if (shouldLoad) {
                AdRequest adRequest = new AdRequest.Builder().build();
                activity.interstitialAd.loadAd(adRequest);
            }
        }
    }
}
