// Stand-in for the AndEngine multiplayer extension (obfuscated names): client connector, dispatches server messages by flag.
package org.andengine.d.a.a.b.a;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.andengine.d.a.a.d.g;

public class a<T extends g> {
	private final T connection;
	private final org.andengine.d.a.a.e.b<org.andengine.d.a.a.a.a.b.a> types = new org.andengine.d.a.a.e.b<>();
	private final Map<Short, org.andengine.d.a.a.b.a_2<T>> handlers = new ConcurrentHashMap<>();

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public a(T connection, f listener) {
		this.connection = connection;
		connection.setHandler(new g.Handler() {
			@Override
			public void connected() {
				listener.a((a) a.this);
			}

			@Override
			public void frame(short flag, DataInputStream in) throws IOException {
				org.andengine.d.a.a.b.a_2<T> handler = handlers.get(flag);
				if (handler == null) {
					throw new IOException("Unregistered server message flag " + flag);
				}
				org.andengine.d.a.a.a.a.b.a message = types.a(flag);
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
				listener.b((a) a.this);
			}
		});
	}

	/** The connection (a thread, started by the caller once the handlers are registered). */
	public T b() {
		return connection;
	}

	/** Registers the message class and handler for a server message flag. */
	public void a(short flag, Class<? extends org.andengine.d.a.a.a.a.b.a> type, org.andengine.d.a.a.b.a_2<T> handler) {
		types.a(flag, type);
		handlers.put(flag, handler);
	}

	/** Sends a message to the server. */
	public void a(org.andengine.d.a.a.a.a.a.a message) throws IOException {
		connection.send(message);
	}

	/** Terminates: closes the connection (its thread then reports the disconnection). */
	public void d() {
		connection.close();
	}
}
