// Stand-in for the language-pack host (http://assets.example/language/<lang>/<file>): a static file server on 127.0.0.1.
package example.assets;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves /language/{en|ru|vi|hu}/{file} for the twenty images of a language pack: every pack serves the game's own
 * placeholder images of those names (src/main/assets/gfx, read from the project folder). The port is the one in the
 * game's url_language string. While {@link #broken} is set, every request gets "503 Service Unavailable".
 */
public class LanguagePackHost {
	public static final int PORT = 8766;
	public static volatile boolean broken;

	private static final String[] PACKS = { "en", "ru", "vi", "hu" };
	private static final List<String> FILES = new ArrayList<>(Arrays.asList("btn_about.png", "btn_mainmenu.png",
			"btn_multi_menu.png", "btn_on_off.png", "btn_setting.png", "btn_share_manage.png", "btn_single_menu_s1.png",
			"btn_single_menu_s2.png", "dialog_ok.png", "dialog_save_load.png", "leaderboard.png", "logo.png",
			"setting_logo.png"));
	private static HttpServer server;

	static {
		for (int i = 1; i <= 7; i++) {
			FILES.add("screen_help_full_" + i + ".png");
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
		} else if (path.length != 4 || !Arrays.asList(PACKS).contains(path[2]) || !FILES.contains(path[3])) {
			status = 404;
		} else {
			body = Files.readAllBytes(Paths.get("src/main/assets/gfx", path[3]));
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
}
