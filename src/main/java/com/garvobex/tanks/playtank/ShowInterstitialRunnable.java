/*
 * Shows the interstitial only once it has loaded. It sets adShowing before showing and then
 * increments adShowCount, which LoadInterstitialRunnable uses to lower the odds of later loads.
 */
package com.garvobex.tanks.playtank;

class ShowInterstitialRunnable
implements Runnable {
    final TankSingleActivity activity;

    ShowInterstitialRunnable(TankSingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            if (this.activity.interstitialAd != null && this.activity.interstitialAd.isLoaded()) {
                this.activity.adShowing = true;
                this.activity.interstitialAd.show();
                this.activity.adShowCount++;
            }
            return;
        }
        catch (Exception ex) {
            return;
        }
    }
}
