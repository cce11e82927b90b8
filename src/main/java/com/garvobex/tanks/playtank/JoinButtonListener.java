/*
 * Only shows dialog 1 and starts no connection itself, unlike the host listener, which starts the
 * server before showing dialog 2.
 */
package com.garvobex.tanks.playtank;

import android.content.DialogInterface;

/**
 *  OnClickListener that shows dialog 1
 */
class JoinButtonListener
implements DialogInterface.OnClickListener {

    final TankSingleActivity activity;

    JoinButtonListener(TankSingleActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        this.activity.showDialog(1);
    }
}
