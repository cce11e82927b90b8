/*
 * Runnable that, on each run, starts a new ClientConnectTask for the stored manager with the
 * single argument "Client".
 */
package com.garvobex.tanks.playtank;

/**
 * Starts the client connection task
 */
class ClientStartRunnable implements Runnable {


    ClientStartRunnable(NetworkManager manager) {
        this.manager = manager;
    }

    public void run() {
        new ClientConnectTask(this.manager).execute(new String[]{"Client"});
    }

    /**
     * The same manager is handed to every task that run creates.
     */
    final NetworkManager manager;
}
