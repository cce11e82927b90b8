/*
 * Casts each packet passed to a to ClientTextMessage and stores its text as the manager's
 * lastMessage, replacing the previous one. GameServer pairs this listener with key 2.
 */
package com.garvobex.tanks.playtank;

import org.andengine.d.a.a.a.a.a.b;
import org.andengine.d.a.a.c.a.a;

class ServerMessageListener implements org.andengine.d.a.a.c.a_2<org.andengine.d.a.a.d.g> {

    ServerMessageListener(GameServer server)
    {
        this.server = server;
    }

    @Override
    public void a(a<org.andengine.d.a.a.d.g> connector, b packet) {
        ClientTextMessage message = (ClientTextMessage)packet;
        this.server.manager.setLastMessage(message.text);
    }

    final GameServer server;
}
