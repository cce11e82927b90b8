/*
 * Hides the activity's banner view when it is VISIBLE, leaving it INVISIBLE rather than GONE so
 * ShowBannerRunnable can restore it; any exception is ignored.
 */
package com.garvobex.tanks.playtank;

import android.view.View;

class HideBannerRunnable
implements Runnable {
    final TankSingleActivity activity;

    HideBannerRunnable(TankSingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            if (activity.adView != null && activity.adView.getVisibility() == View.VISIBLE) {
                activity.adView.setVisibility(View.INVISIBLE);
            }
        }
        catch (Exception ex) {}
    }
}
