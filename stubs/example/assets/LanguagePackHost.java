// Stand-in for the language-pack host (http://assets.example/language/<lang>/<file>): a static file server on 127.0.0.1.
package example.assets;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Serves /language/{en|ru|vi|hu}/{file} for the twenty images of a language pack, each a blank PNG of the size the game
 * checks, made in memory. The port is the one in the game's url_language string. While {@link #broken} is set, every
 * request gets "503 Service Unavailable".
 */
public class LanguagePackHost {
	public static final int PORT = 8766;
	public static volatile boolean broken;

	private static final String[] PACKS = { "en", "ru", "vi", "hu" };
	private static final Map<String, int[]> FILES = new HashMap<>();
	private static final Map<String, byte[]> images = new HashMap<>();
	private static HttpServer server;

	static {
		FILES.put("btn_about.png", new int[] { 686, 252 });
		FILES.put("btn_mainmenu.png", new int[] { 1372, 336 });
		FILES.put("btn_multi_menu.png", new int[] { 1372, 252 });
		FILES.put("btn_on_off.png", new int[] { 270, 110 });
		FILES.put("btn_setting.png", new int[] { 686, 336 });
		FILES.put("btn_share_manage.png", new int[] { 804, 336 });
		FILES.put("btn_single_menu_s1.png", new int[] { 686, 336 });
		FILES.put("btn_single_menu_s2.png", new int[] { 686, 336 });
		FILES.put("dialog_ok.png", new int[] { 1202, 713 });
		FILES.put("dialog_save_load.png", new int[] { 820, 738 });
		FILES.put("leaderboard.png", new int[] { 610, 404 });
		FILES.put("logo.png", new int[] { 886, 108 });
		FILES.put("setting_logo.png", new int[] { 422, 66 });
		for (int i = 1; i <= 7; i++) {
			FILES.put("screen_help_full_" + i + ".png", new int[] { 1298, 1476 });
		}
	}

	private LanguagePackHost() {
	}

	/** Starts serving (once per JVM); waits up to a minute while another process holds the port. */
	public static synchronized void start() throws IOException {
		broken = false;
		if (server != null) {
			return;
		}
		for (int attempt = 0;; attempt++) {
			try {
				server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
				break;
			} catch (BindException e) {
				if (attempt >= 600) {
					throw e;
				}
				try {
					Thread.sleep(100);
				} catch (InterruptedException ie) {
					throw new IOException(ie);
				}
			}
		}
		server.createContext("/language/", LanguagePackHost::serve);
		server.start();
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	private static void serve(HttpExchange exchange) throws IOException {
		String[] path = exchange.getRequestURI().getPath().split("/");
		int status = 200;
		byte[] body = null;
		if (broken) {
			status = 503;
		} else if (path.length != 4 || !java.util.Arrays.asList(PACKS).contains(path[2]) || !FILES.containsKey(path[3])) {
			status = 404;
		} else {
			body = image(FILES.get(path[3]));
			exchange.getResponseHeaders().set("Content-Type", "image/png");
		}
		exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
		if (body != null) {
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		}
		exchange.close();
	}

	/** A blank grey-scale PNG of the given size */
	private static synchronized byte[] image(int[] size) throws IOException {
		String key = size[0] + "x" + size[1];
		byte[] png = images.get(key);
		if (png == null) {
			ByteArrayOutputStream header = new ByteArrayOutputStream();
			DataOutputStream h = new DataOutputStream(header);
			h.writeInt(size[0]);
			h.writeInt(size[1]);
			h.write(new byte[] { 8, 0, 0, 0, 0 });
			ByteArrayOutputStream pixels = new ByteArrayOutputStream();
			try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
				byte[] row = new byte[size[0] + 1];
				for (int y = 0; y < size[1]; y++) {
					z.write(row);
				}
			}
			ByteArrayOutputStream file = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(file);
			out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
			chunk(out, "IHDR", header.toByteArray());
			chunk(out, "IDAT", pixels.toByteArray());
			chunk(out, "IEND", new byte[0]);
			png = file.toByteArray();
			images.put(key, png);
		}
		return png;
	}

	private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
		out.writeInt(data.length);
		byte[] name = type.getBytes("US-ASCII");
		out.write(name);
		out.write(data);
		CRC32 crc = new CRC32();
		crc.update(name);
		crc.update(data);
		out.writeInt((int) crc.getValue());
	}
}
