/*
 * Ignores which button was pressed and switches to scene 1 by unloading the current scene, setting
 * nextScene to 1, then loading it.
 */
package com.garvobex.tanks.playtank;

import android.content.DialogInterface;

class RoleCancelListener
implements DialogInterface.OnClickListener {
    final TankSingleActivity activity;

    RoleCancelListener(TankSingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int n) {
        activity.unloadScene();
        activity.nextScene = 1;
        activity.loadScene();
    }
}
