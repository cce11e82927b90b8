// Stand-in for the AndEngine multiplayer extension (obfuscated names): server-side connector for one client, dispatches client messages by flag.
package org.andengine.d.a.a.c.a;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.andengine.d.a.a.d.g;

public class a<T extends g> {
	private final T connection;
	private final org.andengine.d.a.a.e.b<org.andengine.d.a.a.a.a.a.b> types = new org.andengine.d.a.a.e.b<>();
	private final Map<Short, org.andengine.d.a.a.c.a_2<T>> handlers = new ConcurrentHashMap<>();
	private volatile d listener;

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public a(T connection) {
		this.connection = connection;
		connection.setHandler(new g.Handler() {
			@Override
			public void connected() {
				if (listener != null) {
					listener.a((a) a.this);
				}
			}

			@Override
			public void frame(short flag, DataInputStream in) throws IOException {
				org.andengine.d.a.a.c.a_2<T> handler = handlers.get(flag);
				if (handler == null) {
					throw new IOException("Unregistered client message flag " + flag);
				}
				org.andengine.d.a.a.a.a.a.b message = types.a(flag);
				message.read(in);
				// The message is not recycled after the handler, so each frame builds a new
				// instance; AndEngine's connector returns it to the pool.
				try {
					handler.a(a.this, message);
				} catch (RuntimeException e) {
					org.andengine.f.e.a.b(e);
				}
			}

			@Override
			public void disconnected() {
				if (listener != null) {
					listener.b((a) a.this);
				}
			}
		});
	}

	/** The connection. */
	public T b() {
		return connection;
	}

	/** Registers the message class and handler for a client message flag. */
	public void a(short flag, Class<? extends org.andengine.d.a.a.a.a.a.b> type, org.andengine.d.a.a.c.a_2<T> handler) {
		types.a(flag, type);
		handlers.put(flag, handler);
	}

	/** Plumbing for the server: sends a message to this client. */
	public void a(org.andengine.d.a.a.a.a.b.b message) throws IOException {
		connection.send(message);
	}

	/** Plumbing for the server: who hears of this client's connection and disconnection. */
	public void setListener(d listener) {
		this.listener = listener;
	}
}
