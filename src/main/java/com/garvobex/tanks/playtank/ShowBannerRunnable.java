/*
 * Makes the banner view visible only if it is INVISIBLE, so a view set to GONE stays hidden; any
 * exception is ignored.
 */
package com.garvobex.tanks.playtank;

import android.view.View;

class ShowBannerRunnable
implements Runnable {
    final TankSingleActivity activity;

    ShowBannerRunnable(TankSingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            if (activity.adView != null && activity.adView.getVisibility() == View.INVISIBLE) {
                activity.adView.setVisibility(View.VISIBLE);
            }
        }
        catch (Exception ex) {}
    }
}
