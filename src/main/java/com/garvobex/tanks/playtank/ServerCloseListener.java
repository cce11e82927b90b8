/*
 * Each call to a clears the manager's connected flag without reading the packet; GameServer pairs
 * this listener with ClientCloseMessage under key Short.MIN_VALUE.
 */
package com.garvobex.tanks.playtank;

import org.andengine.d.a.a.a.a.a.b;
import org.andengine.d.a.a.c.a.a;

class ServerCloseListener implements org.andengine.d.a.a.c.a_2<org.andengine.d.a.a.d.g> {
    ServerCloseListener(GameServer server)
    {
        this.server = server;
    }
    @Override
    public void a(a<org.andengine.d.a.a.d.g> connector, b packet) {
        this.server.manager.connected = false;
    }

    final GameServer server;
}
