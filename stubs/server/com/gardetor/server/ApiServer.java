// Stand-in for the platform's API server, for tests and the example run: a small HTTP server on
// port 9090 that answers /pgp/pgmp/api/<name>.jsp for the APIs the SDK sends. It decrypts appdata
// and netdata with the SDK's own classes, keeps accounts and Play Games logs in memory, and answers
// init_game from init_game.json beside it, with a fresh netkey each time.
package com.gardetor.server;

import com.gardetor.core.lib.DateUtils;
import com.gardetor.core.lib.JSONObjectUtils;
import com.gardetor.core.lib.Utils;
import com.gardetor.pgmp2sdk.lib.AppDataUtils;
import com.gardetor.pgmp2sdk.lib.NetDataUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.simple.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class ApiServer {

	public static final int PORT = 9090;
	private static final String API_PATH = "/pgp/pgmp/api/";
	private static final int IDSORT_GUEST = 0;

	static class Account {
		long guid;
		String loginkey;
		int idsort;
		String providerId;
		String nickname;
	}

	private final HttpServer server;
	private final SecureRandom random = new SecureRandom();
	private final AtomicLong lastGuid = new AtomicLong(1000);
	private final Map<Long, Account> accounts = new ConcurrentHashMap<Long, Account>();
	private final Set<String> netkeys = ConcurrentHashMap.newKeySet();
	/** Each app the server knows: appno to appkey; a caller may change it. */
	public volatile JSONObject apps;
	/** The answer init_game gives, less its netkey; a caller may change it. */
	public volatile JSONObject initGame;
	/** Each Play Games log received: its netdata, with "api" the API's name. */
	public final List<JSONObject> logs = Collections.synchronizedList(new ArrayList<JSONObject>());

	private ApiServer() throws IOException {
		reset();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
		server.createContext(API_PATH, this::handle);
	}

	public static ApiServer start() throws IOException {
		ApiServer apiServer = new ApiServer();
		apiServer.server.start();
		return apiServer;
	}

	public void stop() {
		server.stop(0);
	}

	/** Forgets every account, netkey and log, and reads init_game.json again. */
	public void reset() throws IOException {
		try (InputStream in = ApiServer.class.getResourceAsStream("init_game.json")) {
			JSONObject data = JSONObjectUtils.parsingJSON(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			apps = (JSONObject) data.get("apps");
			initGame = (JSONObject) data.get("init_game");
		}
		accounts.clear();
		netkeys.clear();
		logs.clear();
	}

	private void handle(HttpExchange exchange) throws IOException {
		String name = exchange.getRequestURI().getPath().substring(API_PATH.length());
		byte[] body = answer(name, parseQuery(exchange.getRequestURI().getRawQuery())).toJSONString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static Map<String, String> parseQuery(String rawQuery) {
		Map<String, String> query = new HashMap<String, String>();
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					query.put(pair.substring(0, eq), Utils.urlDecode(pair.substring(eq + 1)));
				}
			}
		}
		return query;
	}

	@SuppressWarnings("unchecked")
	private JSONObject answer(String name, Map<String, String> query) {
		JSONObject app = AppDataUtils.decryptJson(query.get("appdata"));
		if (app == null || !String.valueOf(apps.get(String.valueOf(app.get("appno")))).equals(String.valueOf(app.get("appkey")))) {
			return fail("앱 정보가 올바르지 않습니다.");
		}
		if (name.equals("init_game.jsp")) {
			if (AppDataUtils.decryptJson(query.get("netdata")) == null) {
				return fail("단말기 정보가 없습니다.");
			}
			JSONObject answer = new JSONObject();
			answer.putAll(initGame);
			String netkey = newNetkey();
			netkeys.add(netkey);
			answer.put("netkey", netkey);
			answer.put("api_result", 1);
			return answer;
		}

		String netkey = String.valueOf(app.get("netkey"));
		JSONObject net = netkeys.contains(netkey) ? NetDataUtils.decryptJson(netkey, query.get("netdata")) : null;
		if (net == null) {
			return fail("네트워크 정보가 올바르지 않습니다. 게임을 다시 시작해 주세요.");
		}
		JSONObject profile = net.get("data_json") instanceof JSONObject ? (JSONObject) net.get("data_json") : new JSONObject();
		switch (name) {
			case "register_guest.jsp":
				Account guest = newAccount(IDSORT_GUEST, null);
				guest.nickname = "Guest" + guest.guid;
				return login(guest);
			case "auto_login.jsp":
			case "logout.jsp":
				Account account = findAccount(net);
				if (account == null) {
					return fail("로그인 정보가 올바르지 않습니다. 다시 로그인해 주세요.");
				}
				if (name.equals("logout.jsp")) {
					// A logout ends the login key: the next login hands out a new one.
					account.loginkey = UUID.randomUUID().toString();
					return ok();
				}
				return login(account);
			case "naver_login.jsp":
				return login(findOrMakeMember(16, String.valueOf(profile.get("id")), String.valueOf(profile.get("nickname"))));
			case "google_login.jsp":
				return login(findOrMakeMember(8, String.valueOf(profile.get("id")), String.valueOf(profile.get("displayName"))));
			case "upgrade_guest_to_naver.jsp":
				return upgrade(findAccount(net), 16, String.valueOf(profile.get("id")), String.valueOf(profile.get("nickname")));
			case "upgrade_guest_to_google.jsp":
				return upgrade(findAccount(net), 8, String.valueOf(profile.get("id")), String.valueOf(profile.get("displayName")));
			case "google_play_game_achievements.jsp":
			case "google_play_game_leaderboards.jsp":
				net.put("api", name);
				logs.add(net);
				return ok();
			default:
				return fail("알 수 없는 API입니다.");
		}
	}

	private Account findAccount(JSONObject net) {
		String guid = String.valueOf(net.get("guid"));
		Account account = guid.matches("\\d+") ? accounts.get(Long.parseLong(guid)) : null;
		return account != null && account.loginkey.equals(String.valueOf(net.get("loginkey"))) ? account : null;
	}

	private Account findMember(int idsort, String providerId) {
		for (Account account : accounts.values()) {
			if (account.idsort == idsort && providerId.equals(account.providerId)) {
				return account;
			}
		}
		return null;
	}

	private synchronized Account findOrMakeMember(int idsort, String providerId, String nickname) {
		Account member = findMember(idsort, providerId);
		if (member == null) {
			member = newAccount(idsort, providerId);
			member.nickname = nickname;
		}
		return member;
	}

	private Account newAccount(int idsort, String providerId) {
		Account account = new Account();
		account.guid = lastGuid.incrementAndGet();
		account.loginkey = UUID.randomUUID().toString();
		account.idsort = idsort;
		account.providerId = providerId;
		accounts.put(account.guid, account);
		return account;
	}

	private synchronized JSONObject upgrade(Account guest, int idsort, String providerId, String nickname) {
		if (guest == null || guest.idsort != IDSORT_GUEST) {
			return fail("게스트 계정으로 로그인한 경우에만 정회원으로 전환할 수 있습니다.");
		}
		if (findMember(idsort, providerId) != null) {
			return fail("이미 게임에 가입된 계정입니다.");
		}
		guest.idsort = idsort;
		guest.providerId = providerId;
		guest.nickname = nickname;
		return login(guest);
	}

	@SuppressWarnings("unchecked")
	private JSONObject login(Account account) {
		JSONObject answer = ok();
		answer.put("guid", account.guid);
		answer.put("loginkey", account.loginkey);
		answer.put("idsort", account.idsort);
		answer.put("unique_code", "PG" + account.guid);
		answer.put("user_nickname", account.nickname);
		answer.put("access_token", UUID.randomUUID().toString());
		answer.put("access_time", DateUtils.getDateFormat(DateUtils.yyyyMMddHHmmss));
		answer.put("adult_flag", "0");
		return answer;
	}

	private String newNetkey() {
		String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
		StringBuilder netkey = new StringBuilder();
		for (int i = 0; i < 16; i++) {
			netkey.append(letters.charAt(random.nextInt(letters.length())));
		}
		return netkey.toString();
	}

	@SuppressWarnings("unchecked")
	private static JSONObject ok() {
		JSONObject answer = new JSONObject();
		answer.put("api_result", 1);
		answer.put("api_result_msg", "");
		return answer;
	}

	@SuppressWarnings("unchecked")
	private static JSONObject fail(String message) {
		JSONObject answer = new JSONObject();
		answer.put("api_result", 0);
		answer.put("api_result_msg", message);
		return answer;
	}
}
