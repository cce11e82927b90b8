/*
 * Connects the client side of the game link off the UI thread. doInBackground forwards to
 * connectToServer, which opens a socket to the manager's host on port 4444 and wraps it with a
 * ClientConnectionListener. It then pairs key Short.MIN_VALUE with ServerCloseMessage and key 1
 * with ServerTextMessage, each with its listener, and starts the thread returned by b(). The other
 * overrides only forward to AsyncTask.
 */
package com.garvobex.tanks.playtank;

import android.os.AsyncTask;

import com.garvobex.tanks.playtank.network.ServerCloseMessage;

import java.net.Socket;

import org.andengine.d.a.a.b.a.e;
import org.andengine.f.e.a;

/**
 * Async task to connect to a server
 */
class ClientConnectTask extends AsyncTask<Object, Object, Object>
{

    ClientConnectTask(NetworkManager manager)
    {
        this.manager = manager;
    }

    protected Integer connectToServer(String[] params)
    {
        try
        {
            this.manager.client = new e(
                    new org.andengine.d.a.a.d.g(
                            new Socket(this.manager.host, 4444)),
                    new ClientConnectionListener(this.manager));
            this.manager.client.a(Short.MIN_VALUE, ServerCloseMessage.class, new ClientCloseListener(this));
            this.manager.client.a((short)1, ServerTextMessage.class, new ClientMessageListener(this));
            this.manager.client.b().start();
        }
        catch (Throwable throwable)
        {
            // Any failure, including an unreachable host, is passed to a.b and swallowed, and the
            // task still returns 0, so the result cannot tell success from failure.
            a.b(throwable);
        }
        return 0;
    }

    protected void finishConnect(Integer result)
    {
        super.onPostExecute(result);
    }

    protected void updateProgress(Integer[] progress)
    {
        super.onProgressUpdate(progress);
    }

    protected Object doInBackground(Object[] params)
    {
        return connectToServer((String[])params);
    }

    protected void onPostExecute(Object result)
    {
        finishConnect((Integer)result);
    }

    protected void onPreExecute()
    {
        super.onPreExecute();
    }

    protected void onProgressUpdate(Object[] progress)
    {
        updateProgress((Integer[])progress);
    }

    final NetworkManager manager;
}
