// Stand-in for the other player's device on the LAN: plays the far side of the game's TCP link on 127.0.0.1 (frames: a short flag, then the text as writeUTF).
package peer;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The peer either hosts (listens on 127.0.0.1 and sends the server's text frames, flag 1) or joins the game's server
 * (sends the client's text frames, flag 2). Flag -32768 with no payload says "closing". Texts received are queued.
 * As a program: {@code java peer.LanPeer host|join [port]} prints what the game sends and sends each line typed.
 */
public class LanPeer implements Closeable {
	public static final int PORT = 4444;

	private final boolean hosting;
	private final BlockingQueue<String> received = new LinkedBlockingQueue<>();
	private ServerSocket serverSocket;
	private volatile Socket socket;
	private volatile DataOutputStream out;
	private volatile boolean ended;

	private LanPeer(boolean hosting) {
		this.hosting = hosting;
	}

	/** Listens on 127.0.0.1:port; the game joins when its player types this address. */
	public static LanPeer host(int port) throws IOException {
		LanPeer peer = new LanPeer(true);
		peer.serverSocket = new ServerSocket(port, 1, InetAddress.getByName("127.0.0.1"));
		Thread t = new Thread(() -> {
			try {
				peer.attach(peer.serverSocket.accept());
			} catch (IOException e) {
				peer.ended = true;
			}
		}, "LanPeer-accept");
		t.setDaemon(true);
		t.start();
		return peer;
	}

	/** Joins the game's server on 127.0.0.1:port, trying again until it listens or the time is up. */
	public static LanPeer join(int port, long timeoutMs) throws IOException {
		LanPeer peer = new LanPeer(false);
		long end = System.currentTimeMillis() + timeoutMs;
		while (true) {
			try {
				peer.attach(new Socket("127.0.0.1", port));
				return peer;
			} catch (IOException e) {
				if (System.currentTimeMillis() > end) {
					throw e;
				}
				sleep(50);
			}
		}
	}

	private void attach(Socket s) throws IOException {
		DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
		out = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
		socket = s;
		Thread t = new Thread(() -> {
			try {
				while (true) {
					short flag = in.readShort();
					if (flag == Short.MIN_VALUE) {
						break;
					}
					received.add(in.readUTF());
				}
			} catch (IOException e) {
				// the game closed the connection
			}
			ended = true;
		}, "LanPeer-read");
		t.setDaemon(true);
		t.start();
	}

	public boolean isConnected() {
		return socket != null && !ended;
	}

	/** The game closed the link (its closing frame, or the end of the stream). */
	public boolean isEnded() {
		return ended;
	}

	/** Sends one text frame (waits a little for the game to join when hosting). */
	public synchronized void send(String text) throws IOException {
		for (int i = 0; out == null && i < 100; i++) {
			sleep(50);
		}
		if (out == null) {
			throw new IOException("The game has not joined");
		}
		out.writeShort(hosting ? 1 : 2);
		out.writeUTF(text);
		out.flush();
	}

	/** The next text the game sent, or null after the time is up. */
	public String next(long timeoutMs) {
		try {
			return received.poll(timeoutMs, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			return null;
		}
	}

	/** Reads the game's texts until this one comes (others, like the mode menu's MENU, are passed over). */
	public boolean await(String text, long timeoutMs) {
		long end = System.currentTimeMillis() + timeoutMs;
		for (String s = next(timeoutMs); s != null; s = next(Math.max(1, end - System.currentTimeMillis()))) {
			if (s.equals(text)) {
				return true;
			}
		}
		return false;
	}

	/** Sends the closing frame and closes. */
	@Override
	public synchronized void close() {
		try {
			if (out != null && !ended) {
				out.writeShort(Short.MIN_VALUE);
				out.flush();
			}
		} catch (IOException e) {
			// already gone
		}
		closeQuietly(socket);
		closeQuietly(serverSocket);
		ended = true;
	}

	private static void closeQuietly(Closeable c) {
		try {
			if (c != null) {
				c.close();
			}
		} catch (IOException e) {
			// already closed
		}
	}

	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 1 ? Integer.parseInt(args[1]) : PORT;
		LanPeer peer = args.length > 0 && args[0].equals("join") ? join(port, 60000) : host(port);
		Thread printer = new Thread(() -> {
			while (!peer.isEnded() || !peer.received.isEmpty()) {
				String s = peer.next(200);
				if (s != null) {
					System.out.println("< " + s.replace("\n", "\\n"));
				}
			}
			System.out.println("(the game closed the link)");
		});
		printer.setDaemon(true);
		printer.start();
		BufferedReader stdin = new BufferedReader(new InputStreamReader(System.in));
		for (String line = stdin.readLine(); line != null && !peer.isEnded(); line = stdin.readLine()) {
			peer.send(line.replace("\\n", "\n"));
		}
		peer.close();
	}
}
