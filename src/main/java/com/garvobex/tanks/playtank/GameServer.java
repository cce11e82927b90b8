/*
 * Server on the given port whose b forwards each connection it is handed to createProtocol.
 * createProtocol wraps the connection in an e and pairs key Short.MIN_VALUE with
 * ClientCloseMessage and key 2 with ClientTextMessage, each with a listener. Those listeners reach
 * the NetworkManager through the manager field.
 */
package com.garvobex.tanks.playtank;

import com.garvobex.tanks.playtank.network.ClientCloseMessage;

import org.andengine.d.a.a.c.a.d;
import org.andengine.d.a.a.c.a.e;

class GameServer extends org.andengine.d.a.a.c.g {


    GameServer(NetworkManager manager, int port, d connectorListener, org.andengine.d.a.a.c.h serverListener)
    {
        super(port, connectorListener, serverListener);
        this.manager = manager;
    }

    protected e createProtocol(org.andengine.d.a.a.d.g conn) {
        e proto = new e(conn);
        proto.a(Short.MIN_VALUE, ClientCloseMessage.class, new ServerCloseListener(this));
        proto.a((short) 2, ClientTextMessage.class, new ServerMessageListener(this));
        return proto;
    }

    @Override
    protected org.andengine.d.a.a.c.a.a b(org.andengine.d.a.a.d.g con)
    {
        return createProtocol(con);
    }

    final NetworkManager manager;
}
