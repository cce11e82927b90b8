/*
 * Server-side counterpart of ClientConnectionListener. a sets connected, remoteName Client and
 * status Connected. b clears connected, sets status Disconnected, and toasts the host address
 * reached through connector.b().e(). localName is left to ServerStateCallback.
 */
package com.garvobex.tanks.playtank;

import org.andengine.d.a.a.c.a.a;

class ServerConnectionListener
implements org.andengine.d.a.a.c.a.f {


    ServerConnectionListener(NetworkManager manager) {
        this.manager = manager;
    }

    @Override
    public void a(a<org.andengine.d.a.a.d.g> connector) {
        this.manager.connected = true;
        this.manager.remoteName = "Client";
        this.manager.status = "Connected";

    }

    @Override
    public void b(a<org.andengine.d.a.a.d.g> connector) {
        this.manager.connected = false;
        this.manager.status = "Disconnected";
        this.manager.showToast("SERVER: Client disconnected: " + connector.b().e().getInetAddress().getHostAddress());
    }

    final NetworkManager manager;
}
