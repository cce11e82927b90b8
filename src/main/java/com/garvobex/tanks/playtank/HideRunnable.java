package com.garvobex.tanks.playtank;

import android.view.View;

class HideRunnable
implements Runnable {
    final TankSingleActivity activity;

    HideRunnable(TankSingleActivity activity) {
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
