package com.garvobex.tanks.playtank;

class HideRunnable
implements Runnable {
    final TankSingleActivity activity;

    HideRunnable(TankSingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            if (activity.adView != null && activity.adView.getVisibility() == 0) {
                activity.adView.setVisibility(4);
            }
        }
        catch (Exception ex) {}
    }
}
