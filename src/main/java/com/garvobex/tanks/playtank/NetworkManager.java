/*
 * Holds the state of a game link over TCP port 4444 in which this side acts as either server or
 * client. The constructor registers the two text message classes under keys 1 and 2 and posts the
 * connect dialog to the UI thread. startServer or startClient then create the endpoint, and the
 * listener classes write connected, status and names back into these fields. sendMessage and close
 * act on the server when one exists and otherwise on the client.
 */
package com.garvobex.tanks.playtank;

import java.io.IOException;

import com.garvobex.tanks.playtank.network.ClientCloseMessage;
import com.garvobex.tanks.playtank.network.ServerCloseMessage;

import org.andengine.d.a.a.b.a.a;
import org.andengine.d.a.a.c.a.e;
import org.andengine.d.a.a.e.b;

public class NetworkManager {

    private org.andengine.d.a.a.c.g<e> server;

    /**
     * Assigned by ClientConnectTask on its background thread, so it stays null until that task
     * builds the client.
     */
    a<org.andengine.d.a.a.d.g> client;

    public String host = "127.0.0.1";

    /**
     * Uses the same keys the endpoints pair with listeners: 1 for ServerTextMessage and 2 for
     * ClientTextMessage.
     */
    private final b<org.andengine.d.a.a.a.a.a_2> messageTypes = new b<>();

    public String status = "";

    public String error = "";

    public String lastMessage = "";

    public String localName = null;

    public String remoteName = null;

    boolean connected = false;

    TankSingleActivity activity;

    public NetworkManager(TankSingleActivity activity) {
        this.activity = activity;

        registerMessageTypes();
        // runOnUiThread lets the constructor be called from any thread.
        showConnectDialog();

    }

    final void showToast(String msg) {
        this.activity.showToast(msg);
    }

    private void registerMessageTypes() {
        this.messageTypes.a((short) 1, ServerTextMessage.class);
        this.messageTypes.a((short) 2, ClientTextMessage.class);
    }

    public void showConnectDialog() {
        activity.runOnUiThread(new ShowConnectDialogRunnable(this));
    }

    public void setLastMessage(String message) {
        this.lastMessage = message;
    }

    /**
     * The server is handled first, then the client. Each is sent its close message before e() or
     * d() is called, and a failed send is logged without skipping that call.
     */
    public void close() {
        if (this.server != null) {
            try {
                this.server.a(new ServerCloseMessage());
            } catch (IOException e) {
                org.andengine.f.e.a.b(e);
            }
            this.server.e();
        }
        if (this.client != null) {
            try {
                this.client.a(new ClientCloseMessage());
            } catch (IOException e) {
                org.andengine.f.e.a.b(e);
            }
            this.client.d();
        }
    }

    /**
     * Sends to the server if it exists, else to the client, and does nothing when neither exists.
     * The message object is taken from messageTypes by the side's key, filled, sent, then passed
     * back to messageTypes.a.
     */
    public void sendMessage(String message) {
        try {
            if (this.server != null) {
                try {
                    ServerTextMessage packet = (ServerTextMessage) this.messageTypes.a((short) 1);
                    packet.setText(message);
                    this.server.a(packet);
                    this.messageTypes.a(packet);
                } catch (IOException e) {
                    org.andengine.f.e.a.b(e);
                }
            } else if (this.client != null) {
                try {
                    ClientTextMessage packet = (ClientTextMessage) this.messageTypes.a((short) 2);
                    packet.setText(message);
                    this.client.a(packet);
                    this.messageTypes.a(packet);
                } catch (IOException e) {
                    org.andengine.f.e.a.b(e);
                }
            }
        } catch (Exception e) {
            // Any other failure, such as a cast error, is shown as a toast with the exception's
            // message.
            showToast(e.getMessage());
        }
    }

    public void startServer() {
        // Port 4444 matches the port ClientConnectTask connects to.
        this.server = new GameServer(this, 4444, new ServerConnectionListener(this), new ServerStateCallback(this));
        this.server.start();
    }

    public void startClient() {
        activity.runOnUiThread(new ClientStartRunnable(this));
    }

    public boolean isConnected() {
        return this.connected;
    }
}
