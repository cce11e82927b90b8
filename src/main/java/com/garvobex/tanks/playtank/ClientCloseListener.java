/*
 * Each call to a clears the shared NetworkManager's connected flag without reading the message;
 * ClientConnectTask pairs this listener with ServerCloseMessage under key Short.MIN_VALUE.
 */
package com.garvobex.tanks.playtank;

import org.andengine.d.a.a.b.a.a;

class ClientCloseListener implements org.andengine.d.a.a.b.a_2<org.andengine.d.a.a.d.g>
{
    ClientCloseListener(ClientConnectTask task)
    {
        this.task = task;
    }

    @Override
    public void a(a<org.andengine.d.a.a.d.g> connector, org.andengine.d.a.a.a.a.b.a message)
    {
        this.task.manager.connected = false;
    }

    final ClientConnectTask task;
}
