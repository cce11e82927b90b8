/*
 * Writes server lifecycle status into the manager. The one-argument a sets localName Server and
 * status Server started. The a taking a Throwable logs it and sets status Error, and b sets status
 * Terminated. Every one clears connected.
 */
package com.garvobex.tanks.playtank;

import org.andengine.d.a.a.c.a.e;

class ServerStateCallback implements org.andengine.d.a.a.c.h<e> {
    ServerStateCallback(NetworkManager manager) {
        this.manager = manager;
    }

    @Override
    public void a(org.andengine.d.a.a.c.g<e> server) {
        this.manager.connected = false;

        this.manager.localName = "Server";
        this.manager.status = "Server started";
    }

    @Override
    public void a(org.andengine.d.a.a.c.g<e> server, Throwable throwable) {
        org.andengine.f.e.a.b(throwable);
        this.manager.connected = false;
        this.manager.status = "Error";
    }

    @Override
    public void b(org.andengine.d.a.a.c.g<e> server) {
        this.manager.connected = false;
        this.manager.status = "Terminated";
    }

    final NetworkManager manager;
}
