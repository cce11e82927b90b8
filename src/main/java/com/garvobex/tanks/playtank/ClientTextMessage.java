package com.garvobex.tanks.playtank;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * LAN message from the client to the server (flag 2): one line of text
 */
public class ClientTextMessage extends org.andengine.d.a.a.a.a.a.a {

    public String text = "";

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public short a() {
        return 2;
    }

    @Override
    protected void a(DataInputStream in) throws IOException {
        text = in.readUTF();
    }

    @Override
    protected void a(DataOutputStream out) throws IOException {
        out.writeUTF(text);
    }
}
