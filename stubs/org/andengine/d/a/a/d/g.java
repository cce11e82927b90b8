// Stand-in for the AndEngine multiplayer extension (obfuscated names): socket connection, a thread reading frames (short flag, then payload).
package org.andengine.d.a.a.d;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

import org.andengine.d.a.a.a.a.a_2;

public class g extends Thread {
	/** Plumbing: what the connector that owns this connection does with its events. */
	public interface Handler {
		void connected();

		void frame(short flag, DataInputStream in) throws IOException;

		void disconnected();
	}

	private final Socket socket;
	private final DataInputStream in;
	private final DataOutputStream out;
	private volatile Handler handler;

	public g(Socket socket) throws IOException {
		this.socket = socket;
		this.in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
		this.out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
		setDaemon(true);
	}

	/** The socket. */
	public Socket e() {
		return socket;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	/** Writes one frame: the message's flag as a big-endian short, then its payload. */
	public void send(a_2 message) throws IOException {
		synchronized (out) {
			out.writeShort(message.a());
			message.write(out);
			out.flush();
		}
	}

	public void close() {
		try {
			socket.close();
		} catch (IOException ignored) {
			// already closed
		}
	}

	@Override
	public void run() {
		Handler h = handler;
		h.connected();
		try {
			while (!socket.isClosed()) {
				h.frame(in.readShort(), in);
			}
		} catch (IOException e) {
			// end of stream, closed by either side, or an unknown flag (the stream cannot be resynchronised)
		} finally {
			close();
			h.disconnected();
		}
	}
}
