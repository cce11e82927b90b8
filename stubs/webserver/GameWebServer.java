// Stand-in for the game's web server (update check, online maps, votes, leaderboard, campaign ranking) on 127.0.0.1.
package webserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GameWebServer {
	public static final int PORT = 8765;

	/** The reply of the update check: version|message|mode|voteUrl^bannerImageUrl^label */
	public String update = "1.0|No news|0|http://127.0.0.1:8765/vote_game^-^-";

	public static class OnlineMap {
		public int id, votes;
		public String name, data, player, created;
		final Set<String> voters = new HashSet<>();
	}

	public static class Player {
		public String id, firstName, lastName;
		final int[] scores = new int[3];
		public final Map<Integer, Integer> campaign = new HashMap<>();
	}

	public final List<OnlineMap> maps = new ArrayList<>();
	public final Map<String, Player> players = new LinkedHashMap<>();
	private HttpServer server;
	private int clock;

	public synchronized void start() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	/** Adds a map as if a player had uploaded it; returns the create route's answer. */
	public synchronized String addMap(String name, String data, String player) {
		for (OnlineMap m : maps) {
			if (m.name.equalsIgnoreCase(name)) return "2";
			if (m.data.equals(data)) return "3";
		}
		if (name.trim().isEmpty() || data.length() != 676) return "0";
		OnlineMap m = new OnlineMap();
		m.id = maps.size() + 1;
		m.name = name;
		m.data = data;
		m.player = player;
		m.created = "2026-01-01 00:00:" + String.format("%02d", clock++ % 60);
		maps.add(m);
		return "1";
	}

	/** Records a player's scores (easy, normal, hard) as the leaderboard route would. */
	public synchronized Player player(String id, String first, String last) {
		Player p = players.get(id);
		if (p == null) {
			p = new Player();
			p.id = id;
			players.put(id, p);
		}
		p.firstName = first;
		p.lastName = last;
		return p;
	}

	public synchronized void score(String id, String first, String last, int easy, int normal, int hard) {
		Player p = player(id, first, last);
		p.scores[0] = Math.max(p.scores[0], easy);
		p.scores[1] = Math.max(p.scores[1], normal);
		p.scores[2] = Math.max(p.scores[2], hard);
	}

	private void handle(HttpExchange ex) throws IOException {
		String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
		Map<String, String> form = new HashMap<>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		byte[] bytes;
		String path = ex.getRequestURI().getPath();
		if (path.equals("/banner.png")) {
			bytes = bannerPng(0xE07020);
		} else if (path.endsWith("/picture")) {
			bytes = bannerPng(java.awt.Color.HSBtoRGB(path.hashCode() % 360 / 360f, 0.6f, 0.85f));
		} else {
			try {
				bytes = answer(path, form).getBytes(StandardCharsets.UTF_8);
			} catch (Exception e) {
				bytes = "0".getBytes(StandardCharsets.UTF_8);
			}
		}
		ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
		ex.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	/** The promo banner's image and the players' avatars: a 72x72 PNG of one colour (each player's own) */
	private static byte[] bannerPng(int rgb) throws IOException {
		java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
		java.io.DataOutputStream out = new java.io.DataOutputStream(png);
		out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
		java.nio.ByteBuffer header = java.nio.ByteBuffer.allocate(13).putInt(72).putInt(72).put((byte) 8).put((byte) 2);
		chunk(out, "IHDR", header.put(new byte[3]).array());
		java.io.ByteArrayOutputStream raw = new java.io.ByteArrayOutputStream();
		try (java.util.zip.DeflaterOutputStream z = new java.util.zip.DeflaterOutputStream(raw)) {
			byte[] row = new byte[1 + 72 * 3]; // filter byte 0, then the pixels
			for (int x = 1; x < row.length; x += 3) {
				row[x] = (byte) (rgb >> 16);
				row[x + 1] = (byte) (rgb >> 8);
				row[x + 2] = (byte) rgb;
			}
			for (int y = 0; y < 72; y++) {
				z.write(row);
			}
		}
		chunk(out, "IDAT", raw.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return png.toByteArray();
	}

	private static void chunk(java.io.DataOutputStream out, String type, byte[] data) throws IOException {
		java.util.zip.CRC32 crc = new java.util.zip.CRC32();
		crc.update(type.getBytes(StandardCharsets.US_ASCII));
		crc.update(data);
		out.writeInt(data.length);
		out.writeBytes(type);
		out.write(data);
		out.writeInt((int) crc.getValue());
	}

	private synchronized String answer(String path, Map<String, String> f) throws Exception {
		switch (path) {
		case "/check_update":
			return update;
		case "/create":
			return addMap(f.get("name"), f.get("data"), f.get("player"));
		case "/vote_map":
			for (OnlineMap m : maps) {
				if (String.valueOf(m.id).equals(f.get("id"))) {
					if (!m.voters.add(f.get("macAddress"))) return "2";
					m.votes++;
					return "1";
				}
			}
			return "0";
		case "/search_mymap":
			return searchMaps(f);
		case "/get_leaderboard":
			return leaderboard(f);
		case "/get_campaign":
			return campaign(f);
		default:
			return "0";
		}
	}

	private String searchMaps(Map<String, String> f) throws Exception {
		String action = f.get("action"), info = f.getOrDefault("info", "").toLowerCase(), mac = f.get("macAddress");
		List<OnlineMap> found = new ArrayList<>();
		for (OnlineMap m : maps) {
			if (action.equals("name") && !m.name.toLowerCase().contains(info)) continue;
			if (action.equals("author") && !m.player.toLowerCase().contains(info)) continue;
			found.add(m);
		}
		found.sort(action.equals("hot") ? Comparator.comparingInt((OnlineMap m) -> -m.votes) : Comparator.comparingInt((OnlineMap m) -> -m.id));
		JSONArray list = new JSONArray();
		for (int i = Integer.parseInt(f.get("possition")); i < found.size() && list.length() < 10; i++) {
			OnlineMap m = found.get(i);
			list.put(new JSONObject().put("id", String.valueOf(m.id)).put("name", m.name).put("data", m.data).put("player", m.player)
					.put("created_at", m.created).put("totalVoted", String.valueOf(m.votes)).put("isVoted", String.valueOf(m.voters.contains(mac))));
		}
		return new JSONObject().put("map", list).toString();
	}

	private String leaderboard(Map<String, String> f) throws Exception {
		String me = f.get("id_face");
		score(me, f.get("first_name"), f.get("last_name"), Integer.parseInt(f.get("easy")), Integer.parseInt(f.get("normal")), Integer.parseInt(f.get("hard")));
		Set<String> friends = new HashSet<>();
		JSONArray ids = new JSONArray(f.get("list_friend"));
		for (int i = 0; i < ids.length(); i++) friends.add(ids.getString(i));
		friends.add(me);
		final int level = Integer.parseInt(f.get("t_level"));
		List<Player> rows = new ArrayList<>();
		for (Player p : players.values()) {
			if (!f.get("t_leader").equals("1") || friends.contains(p.id)) rows.add(p);
		}
		rows.sort(Comparator.comparingInt((Player p) -> -p.scores[level]));
		JSONArray list = new JSONArray();
		for (int i = 0; i < rows.size(); i++) {
			Player p = rows.get(i);
			list.put(new JSONObject().put("idfacebook", p.id).put("first_name", p.firstName).put("last_name", p.lastName)
					.put("index", String.valueOf(i)).put("score", String.valueOf(p.scores[level])));
		}
		return new JSONObject().put("leaderboard", list).toString();
	}

	private String campaign(Map<String, String> f) throws Exception {
		final int stage = Integer.parseInt(f.get("stage"));
		Player me = player(f.get("idfacebook"), f.get("first_name"), f.get("last_name"));
		me.campaign.merge(stage, Integer.parseInt(f.get("score")), Math::max);
		List<Player> rows = new ArrayList<>();
		for (Player p : players.values()) {
			if (p.campaign.containsKey(stage)) rows.add(p);
		}
		rows.sort(Comparator.comparingInt((Player p) -> -p.campaign.get(stage)));
		JSONArray top = new JSONArray(), player = new JSONArray();
		for (int i = 0; i < rows.size(); i++) {
			Player p = rows.get(i);
			JSONObject row = new JSONObject().put("idfacebook", p.id).put("first_name", p.firstName)
					.put("index", String.valueOf(i)).put("score", String.valueOf(p.campaign.get(stage)));
			if (i < 3) top.put(row);
			if (p == me) player.put(row);
		}
		return new JSONObject().put("top_3", top).put("player", player).toString();
	}
}
