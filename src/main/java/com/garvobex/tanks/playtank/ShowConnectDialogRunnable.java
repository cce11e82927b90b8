/*
 * Runnable that opens dialog 0 on the activity held by the network manager.
 */
package com.garvobex.tanks.playtank;

class ShowConnectDialogRunnable implements Runnable {
    ShowConnectDialogRunnable(NetworkManager manager) {
        this.manager = manager;
    }

    public void run() {
        // The manager's activity is read when run executes, so it must be set by then.
        this.manager.activity.showDialog(0);
    }

    final NetworkManager manager;
}
