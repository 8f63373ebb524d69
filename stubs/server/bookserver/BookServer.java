// Stands in for the 酷听 book server (API-address list, user, book, buy, favourite, remind words, 360-pay order,
// chapter audio and cover), for the tests and StartApp only. Book data: book4594.json and
// cover4594.png (a plain placeholder cover) beside this file.
// New users have 0 kubi; only a test's own credit() call adds kubi. Pay orders stay unpaid.
package bookserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class BookServer {

	private static final String KEY = "REPLACE_WITH_DESEDE_KEY_PLACEHOLDER"; // CryptoUitl's key
	private static final String[] ACTIONS = { "URL_AUTO_REGISGER", "URL_BOOK_INFO", "URL_ADD_FAVORITE",
			"URL_BUY_BOOK", "URL_REMIND_LIST", "URL_QIHU_PAY_ORDER" };

	private final HttpServer server;
	private final String host;
	private final JsonObject data;
	private final byte[] cover;
	private final Map<Integer, JsonObject> users = new HashMap<>();
	private final Map<String, Integer> imeis = new HashMap<>();
	private final Set<String> favourites = new HashSet<>();
	private final Set<String> bought = new HashSet<>(); // "user#chapterId", or "user#book#bookId" for the whole book
	private final List<int[]> orders = new ArrayList<>();
	private final SecureRandom random = new SecureRandom();
	private int nextId = 1001;

	public BookServer() throws IOException {
		data = JsonParser.parseReader(new InputStreamReader(
				BookServer.class.getResourceAsStream("/bookserver/book4594.json"), StandardCharsets.UTF_8)).getAsJsonObject();
		cover = BookServer.class.getResourceAsStream("/bookserver/cover4594.png").readAllBytes();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "BookServer");
			t.setDaemon(true);
			return t;
		}));
		server.start();
		host = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public String mapUrl() {
		return host + "/getApiAddress";
	}

	public String audioUrl(int chapterId) {
		return host + "/audio/" + chapterId + ".mp3";
	}

	public void stop() {
		server.stop(0);
	}

	public synchronized void credit(int userId, int kubi) {
		JsonObject u = users.get(userId);
		u.addProperty("kt_kubi", u.get("kt_kubi").getAsInt() + kubi);
	}

	public synchronized int kubi(int userId) {
		return users.get(userId).get("kt_kubi").getAsInt();
	}

	public synchronized int registrations() {
		return users.size();
	}

	public synchronized int userIdFor(String imei) {
		return imeis.getOrDefault(imei, 0);
	}

	public synchronized boolean isFavourite(int userId, int bookId) {
		return favourites.contains(userId + "#" + bookId);
	}

	/** each order: {userId, recharge_product_id}; none is ever paid */
	public synchronized List<int[]> orders() {
		return new ArrayList<>(orders);
	}

	private void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		try {
			if (path.startsWith("/audio/")) {
				audio(ex, Integer.parseInt(path.substring(7, path.length() - 4)));
			} else if (path.equals("/cover/4594.png")) {
				send(ex, 200, "image/png", cover);
			} else {
				String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
				JsonObject param = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
				JsonObject result = answer(path.substring(1), param);
				if (result == null)
					send(ex, 404, "text/plain", new byte[0]);
				else
					send(ex, 200, "application/json; charset=utf-8", result.toString().getBytes(StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private synchronized JsonObject answer(String action, JsonObject param) throws Exception {
		JsonObject base = param.has("baseInfo") ? param.getAsJsonObject("baseInfo") : new JsonObject();
		int uid = base.has("user_id") ? base.get("user_id").getAsInt() : 0;
		JsonObject user = users.get(uid);
		JsonObject r = result("success", null);
		switch (action) {
		case "getApiAddress":
			JsonArray list = new JsonArray();
			for (String a : ACTIONS) {
				JsonObject vo = new JsonObject();
				vo.addProperty("title", a);
				vo.addProperty("path", host + "/" + a);
				list.add(vo);
			}
			r.add("apiAddressList", list);
			return r;
		case "URL_AUTO_REGISGER":
			String imei = base.has("imei") ? base.get("imei").getAsString() : null;
			if (user == null && imeis.containsKey(imei))
				user = users.get(imeis.get(imei));
			if (user == null) {
				user = new JsonObject();
				user.addProperty("id", nextId);
				user.addProperty("username", "kt" + nextId);
				user.addProperty("kt_kubi", 0);
				users.put(nextId, user);
				if (imei != null)
					imeis.put(imei, nextId);
				nextId++;
			}
			r.add("userInfo", user.deepCopy());
			return r;
		case "URL_REMIND_LIST":
			r.add("remindList", data.get("remindList").deepCopy());
			return r;
		case "URL_BOOK_INFO":
			return bookInfo(uid, param.get("book_id").getAsInt());
		}
		if (!List.of(ACTIONS).contains(action))
			return null;
		if (user == null)
			return result("userInvalid", "用户无效");
		if (action.equals("URL_ADD_FAVORITE")) {
			favourites.add(uid + "#" + param.get("bid").getAsInt());
		} else if (action.equals("URL_QIHU_PAY_ORDER")) {
			orders.add(new int[] { uid, param.has("recharge_product_id") ? param.get("recharge_product_id").getAsInt() : 0 });
			r.addProperty("token", hex());
			r.addProperty("seckey", hex());
		} else {
			int bookId = param.get("book_id").getAsInt();
			JsonObject book = book(bookId);
			if (book == null)
				return result("failure", "该书不存在");
			JsonObject price = book.getAsJsonObject("priceSchemeVO");
			String ids = param.has("section_ids") ? param.get("section_ids").getAsString() : "0";
			String[] keys = ids.equals("0") ? new String[] { "book#" + bookId } : ids.split(",");
			int cost = ids.equals("0") ? price.get("kubi").getAsInt() : price.get("kubi_article").getAsInt() * keys.length;
			int kubi = user.get("kt_kubi").getAsInt();
			if (kubi < cost)
				return result("failure", "酷币不足，请充值");
			user.addProperty("kt_kubi", kubi - cost);
			for (String k : keys)
				bought.add(uid + "#" + k.trim());
			r.addProperty("statusCodeInfo", "购买成功");
		}
		return r;
	}

	private JsonObject bookInfo(int uid, int bookId) throws Exception {
		JsonObject book = book(bookId);
		if (book == null)
			return result("failure", "该书不存在");
		book = book.deepCopy();
		book.addProperty("book_img", host + book.get("book_img").getAsString());
		int trial = book.getAsJsonObject("auditionSchemeVO").get("num").getAsInt();
		boolean whole = bought.contains(uid + "#book#" + bookId);
		for (JsonElement e : book.getAsJsonArray("bookArticleVOList")) {
			JsonObject a = e.getAsJsonObject();
			int id = a.get("id").getAsInt();
			a.addProperty("bid", bookId);
			a.addProperty("buy_status", whole || bought.contains(uid + "#" + id) ? 2
					: a.get("section_index").getAsInt() < trial ? 1 : 0);
			a.addProperty("audio", encrypt(audioUrl(id)));
		}
		JsonObject r = result("success", null);
		r.add("bookInfo", book);
		return r;
	}

	private JsonObject book(int bookId) {
		for (JsonElement e : data.getAsJsonArray("books"))
			if (e.getAsJsonObject().get("book_id").getAsInt() == bookId)
				return e.getAsJsonObject();
		return null;
	}

	private JsonObject chapter(int chapterId) {
		for (JsonElement b : data.getAsJsonArray("books"))
			for (JsonElement e : b.getAsJsonObject().getAsJsonArray("bookArticleVOList"))
				if (e.getAsJsonObject().get("id").getAsInt() == chapterId)
					return e.getAsJsonObject();
		return null;
	}

	private void audio(HttpExchange ex, int chapterId) throws IOException {
		JsonObject a = chapter(chapterId);
		if (a == null) {
			send(ex, 404, "text/plain", new byte[0]);
			return;
		}
		int size = a.get("filesize").getAsInt();
		String range = ex.getRequestHeaders().getFirst("Range");
		int from = range == null ? 0 : Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1"));
		if (from >= size) {
			ex.getResponseHeaders().set("Content-Range", "bytes */" + size);
			send(ex, 416, "text/plain", new byte[0]);
			return;
		}
		byte[] bytes = new byte[size - from];
		// Fills the body with bytes computed from the byte offset and chapter id; for example,
		// offset 2 of chapter 7 is (byte) 69. Any Range start therefore sees the same bytes at the
		// same offsets, and the length comes from filesize in the book data. These bytes are not
		// encoded audio, unlike the recordings a real audio endpoint serves.
		for (int i = from; i < size; i++)
			bytes[i - from] = (byte) (i * 31 + chapterId);
		if (range != null)
			ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (size - 1) + "/" + size);
		send(ex, range == null ? 200 : 206, "audio/mpeg", bytes);
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	private static JsonObject result(String code, String info) {
		JsonObject r = new JsonObject();
		r.addProperty("statusCode", code);
		if (info != null)
			r.addProperty("statusCodeInfo", info);
		return r;
	}

	private String hex() {
		byte[] b = new byte[16];
		random.nextBytes(b);
		StringBuilder sb = new StringBuilder();
		for (byte x : b)
			sb.append(String.format("%02x", x));
		return sb.toString();
	}

	/** the inverse of CryptoUitl.decrypt: Base64(DESede/ECB/PKCS5Padding(Base64(url))) */
	static String encrypt(String url) throws Exception {
		Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DESede")
				.generateSecret(new DESedeKeySpec(KEY.getBytes(StandardCharsets.UTF_8))));
		byte[] inner = Base64.getEncoder().encode(url.getBytes(StandardCharsets.UTF_8));
		return Base64.getEncoder().encodeToString(cipher.doFinal(inner));
	}
}
