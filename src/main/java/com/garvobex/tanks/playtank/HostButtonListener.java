/*
 * Ignores which button was pressed, starts the server through activity.connection.network, and
 * only then shows dialog 2.
 */
package com.garvobex.tanks.playtank;

import android.content.DialogInterface;

class HostButtonListener
implements DialogInterface.OnClickListener {
    HostButtonListener(TankSingleActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        this.activity.connection.network.startServer();
        this.activity.showDialog(2);
    }

    final TankSingleActivity activity;
}
