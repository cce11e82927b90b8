/*
 * Keeps the shared NetworkManager in step with the client connection. a marks it connected, fixes
 * the local and remote names to Client and Server, and sets status Connected. b marks it
 * disconnected and shows a toast.
 */
package com.garvobex.tanks.playtank;

import org.andengine.d.a.a.b.a.a;

class ClientConnectionListener
implements org.andengine.d.a.a.b.a.f {
    ClientConnectionListener(NetworkManager manager)
    {
        this.manager = manager;
    }

    @Override
    public void a(a<org.andengine.d.a.a.d.g> connector) {
        this.manager.connected = true;

        this.manager.localName = "Client";
        this.manager.remoteName = "Server";
        this.manager.status = "Connected";
    }

    @Override
    public void b(a<org.andengine.d.a.a.d.g> connector) {
        this.manager.status = "Disconnected";
        this.manager.connected = false;
        this.manager.showToast("CLIENT: Disconnected from Server...");
    }

    final NetworkManager manager;
}
