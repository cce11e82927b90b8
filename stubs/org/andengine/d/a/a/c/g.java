// Stand-in for the AndEngine multiplayer extension (obfuscated names): socket server, a thread accepting clients on a TCP port.
package org.andengine.d.a.a.c;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class g<T extends org.andengine.d.a.a.c.a.a<org.andengine.d.a.a.d.g>> extends Thread {
	private final int port;
	private final org.andengine.d.a.a.c.a.d listener;
	private final h<T> stateListener;
	private final List<T> connectors = new CopyOnWriteArrayList<>();
	private volatile ServerSocket serverSocket;
	private volatile boolean terminated;

	public g(int port, org.andengine.d.a.a.c.a.d listener, h<T> stateListener) {
		this.port = port;
		this.listener = listener;
		this.stateListener = stateListener;
		setDaemon(true);
	}

	/** Creates the connector for an accepted client (it registers its message handlers there). */
	protected abstract T b(org.andengine.d.a.a.d.g connection);

	/** Sends a message to every connected client. */
	public void a(org.andengine.d.a.a.a.a.b.b message) throws IOException {
		for (T connector : connectors) {
			connector.a(message);
		}
	}

	/** Terminates: stops listening and closes every client connection. */
	public void e() {
		terminated = true;
		ServerSocket ss = serverSocket;
		if (ss != null) {
			try {
				ss.close();
			} catch (IOException ignored) {
				// already closed
			}
		}
	}

	@Override
	public void run() {
		try (ServerSocket ss = new ServerSocket(port)) {
			serverSocket = ss;
			if (!terminated) {
				stateListener.a(this);
			}
			while (!terminated) {
				org.andengine.d.a.a.d.g connection = new org.andengine.d.a.a.d.g(ss.accept());
				T connector = b(connection);
				connectors.add(connector);
				connector.setListener(new org.andengine.d.a.a.c.a.d() {
					@Override
					public void a(org.andengine.d.a.a.c.a.a<org.andengine.d.a.a.d.g> c) {
						listener.a(c);
					}

					@Override
					public void b(org.andengine.d.a.a.c.a.a<org.andengine.d.a.a.d.g> c) {
						connectors.remove(c);
						listener.b(c);
					}
				});
				connection.start();
			}
		} catch (IOException | RuntimeException e) {
			if (!terminated) {
				stateListener.a(this, e);
			}
		}
		for (T connector : connectors) {
			connector.b().close();
		}
		for (T connector : connectors) {
			try {
				connector.b().join(1000); // clients report their disconnection before the server reports termination
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		if (terminated) {
			stateListener.b(this);
		}
	}
}
