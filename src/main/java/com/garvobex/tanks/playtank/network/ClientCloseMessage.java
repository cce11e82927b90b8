/*
 * Message with no payload: both stream overrides read and write nothing, and a() returns
 * Short.MIN_VALUE, which is -32768.
 */
package com.garvobex.tanks.playtank.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class ClientCloseMessage extends org.andengine.d.a.a.a.a.a.a {

    @Override
    public short a() {
        return Short.MIN_VALUE;
    }
    
    @Override
    protected void a(final DataInputStream pDataInputStream) {
    }

    @Override
    protected void a(final DataOutputStream pDataOutputStream) {
    }

}
