/*
 * Dialog button handler that copies the host text from an EditText into the activity's network
 * manager, then starts the client connection.
 */
package com.garvobex.tanks.playtank;

import android.content.DialogInterface;
import android.widget.EditText;

class ConnectListener implements DialogInterface.OnClickListener {

    final TankSingleActivity activity;
    private final EditText text;

    ConnectListener(TankSingleActivity activity, EditText text) {
        this.activity = activity;
        this.text = text;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        // The text is read at click time, so it is whatever the user typed; it is stored before
        // startClient is called.
        this.activity.connection.network.host = this.text.getText().toString();
        this.activity.connection.network.startClient();
    }

}
