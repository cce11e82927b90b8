package com.garvobex.tanks.playtank;

import org.andengine.d.a.a.b.a.a;

/**
 * The client's handler for the server's text: keeps it as the last message received
 */
class ClientMessageListener implements org.andengine.d.a.a.b.a_2<org.andengine.d.a.a.d.g> {

    ClientMessageListener(ClientConnectTask task) {
        this.task = task;
    }

    @Override
    public void a(a<org.andengine.d.a.a.d.g> connector, org.andengine.d.a.a.a.a.b.a message) {
        // Every message routed here is cast to ServerTextMessage, so any other type would throw
        // ClassCastException.
        this.task.manager.setLastMessage(((ServerTextMessage) message).text);
    }

    final ClientConnectTask task;
}
