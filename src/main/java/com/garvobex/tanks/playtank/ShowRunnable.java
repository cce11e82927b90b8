package com.garvobex.tanks.playtank;

class ShowRunnable
implements Runnable {
    final TankSingleActivity activity;

    ShowRunnable(TankSingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            if (activity.adView != null && activity.adView.getVisibility() == 4) {
                activity.adView.setVisibility(0);
            }
        }
        catch (Exception ex) {}
    }
}
