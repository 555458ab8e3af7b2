/*
 * Small working replacement of the app's own server (the flikr/api/*.php endpoints), which can't
 * be had. It keeps users, fleeks, follows, comments, likes, notifications, settings and uploaded
 * files in memory, computes every answer from them in the JSON that the app's parsers read, and
 * serves the pictures whose URLs it hands out. It listens on 127.0.0.1 only. The fields of a
 * request are its query's and, when it posts a form (a password), the form body's.
 *
 * Alone: FlikrServer <port> [seed.json]. A seed file gives starting data, all keys optional:
 * {"users":[{"user_name","email","password","full_name","phone","website","bio","picture":"a.png"}],
 *  "fleeks":[{"user":"alice","media":"b.png","type":"image"}], "follows":[{"follower":"bob","user":"alice"}],
 *  "comments":[{"user":"bob","fleek":1,"comment":"Nice"}], "likes":[{"user":"bob","fleek":1}]}
 * Picture paths are read relative to the seed file; fleeks are numbered from 1 in seed order.
 */
package flikr;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlikrServer {

	/**
	 * get_fleek serves this many per page: page 2 gives the 11th to 20th newest fleeks.
	 */
	static final int PAGE_SIZE = 10;

	/**
	 * An id is the user's 1-based place in users; the _noti fields hold Y or N and decide whether
	 * follow, like and comment notes are made for this user.
	 */
	static class User {
		int id;
		String user_name, email, password, full_name, phone, website = "", bio = "", picture = "";
		String follow_noti = "Y", like_noti = "Y", comment_noti = "Y";
	}

	/**
	 * likes holds each user at most once, as like() checks; datetime is set once, when the fleek
	 * is made.
	 */
	static class Fleek {
		int id;
		User user;
		String media, type, datetime;
		List<User> likes = new ArrayList<User>();
		List<String[]> comments = new ArrayList<String[]>(); // user id, comment, created_on
	}

	static class Note {
		User to, from;
		String text, sent_on;
	}

	final List<User> users = new ArrayList<User>();
	final List<Fleek> fleeks = new ArrayList<Fleek>();
	/**
	 * Each pair is one follow edge; follow() keeps pairs unique and refuses following oneself.
	 */
	final List<User[]> follows = new ArrayList<User[]>(); // follower, followed
	final List<Note> notes = new ArrayList<Note>();
	/**
	 * Stored bytes keyed file1, file2 and so on, served back under /flikr/media/ plus that key.
	 */
	final Map<String, byte[]> files = new HashMap<String, byte[]>();
	/** Every request as "endpoint?query", and " form" after it when it posts a form body, in order. */
	public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

	private final HttpServer http;
	private final String base;

	/**
	 * Seeding runs before start, so no request sees half-loaded data; base takes the port actually
	 * bound, which matters when 0 was asked for.
	 */
	public FlikrServer(int port, String seedFile) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
		if (seedFile != null) {
			seed(new File(seedFile));
		}
		http.createContext("/", this::handle);
		http.start();
	}

	/** The base URL of the endpoints, for Bravilio.api. */
	public String api() {
		return base + "flikr/api/";
	}

	public void stop() {
		http.stop(0);
	}

	public static void main(String[] args) throws IOException {
		FlikrServer server = new FlikrServer(Integer.parseInt(args[0]), args.length > 1 ? args[1] : null);
		System.out.println("flikr server at " + server.api());
	}

	/**
	 * synchronized lets one request at a time touch the shared lists, which are plain ArrayLists.
	 */
	private synchronized void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String query = exchange.getRequestURI().getRawQuery();
		// The body is read whole up front, since it may hold form fields, a file part, or neither.
		byte[] body = readAll(exchange.getRequestBody());
		byte[] answer;
		String contentType = "application/json";
		int status = 200;
		// substring(13) drops "/flikr/media/" (13 characters), leaving a stored key such as file1;
		// unknown keys fall to the 404 branch.
		if (path.startsWith("/flikr/media/") && files.containsKey(path.substring(13))) {
			answer = files.get(path.substring(13));
			contentType = "image/*";
		} else if (path.startsWith("/flikr/api/") && path.endsWith(".php")) {
			// 11 and 4 strip "/flikr/api/" and ".php": /flikr/api/get_profile.php gives
			// get_profile.
			String endpoint = path.substring(11, path.length() - 4);
			Map<String, String> p = params(query);
			// String.valueOf turns a missing header into "null", which fails the prefix test
			// instead of throwing.
			String form = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"))
					.startsWith("application/x-www-form-urlencoded") ? new String(body, StandardCharsets.UTF_8) : null;
			// Logged before the form is merged, with the raw encoded query, so tests can match the
			// exact text sent.
			requests.add(endpoint + "?" + (query == null ? "" : query) + (form == null ? "" : " " + form));
			if (form != null) {
				// Form fields replace query fields of the same name.
				p.putAll(params(form));
			}
			byte[] file = filePart(exchange.getRequestHeaders().getFirst("Content-Type"), body);
			JSONObject json;
			try {
				json = answer(endpoint, p, file);
			} catch (JSONException | RuntimeException e) {
				json = failure("bad request: " + e.getMessage());
			}
			if (json == null) {
				status = 404;
				json = failure("no such endpoint");
			}
			answer = json.toString().getBytes(StandardCharsets.UTF_8);
		} else {
			status = 404;
			answer = new byte[0];
		}
		exchange.getResponseHeaders().set("Content-Type", contentType);
		// To HttpServer length 0 means a body of unknown length, so an empty answer is sent as -1,
		// no body.
		exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
		OutputStream out = exchange.getResponseBody();
		out.write(answer);
		out.close();
	}

	/**
	 * Returns null only for an unknown endpoint, which handle turns into 404; every known one
	 * returns success or failure JSON. Users and fleeks are found from the id strings in p, so a
	 * missing or unknown id gives null and each case decides what that means.
	 */
	JSONObject answer(String endpoint, Map<String, String> p, byte[] file) throws JSONException {
		User me;
		Fleek fleek;
		JSONArray list = new JSONArray();
		switch (endpoint) {
		case "register":
			String email = p.get("email"), name = p.get("user_name");
			// empty() also counts the text "null" as missing.
			if (empty(email) || empty(name) || empty(p.get("password"))) {
				return failure("E-mail, user name and password are needed");
			}
			for (User u : users) {
				// Matching ignores case on both e-mail and name: "Alice" clashes with an existing
				// "alice".
				if (u.email.equalsIgnoreCase(email) || u.user_name.equalsIgnoreCase(name)) {
					return failure("This e-mail or user name is already registered");
				}
			}
			me = addUser(name, email, p.get("password"), p.get("full_name"), p.get("phone"));
			return success().put("user_id", "" + me.id).put("profile_pic", picture(me))
					.put("first_name", me.full_name.split(" ")[0]);
		case "login_forget_pass":
			for (User u : users) {
				// A missing email becomes "null", which matches no account.
				if (u.email.equalsIgnoreCase(String.valueOf(p.get("email")))) {
					return success().put("message", "A new password is sent to " + u.email);
				}
			}
			return failure("No account with this e-mail");
		case "get_profile":
			me = user(p.get("user_id"));
			if (me == null) {
				return failure("No such user");
			}
			return success().put("data", new JSONObject().put("full_name", me.full_name)
					.put("user_name", me.user_name).put("website", me.website).put("email", me.email)
					.put("phone", me.phone).put("bio", me.bio).put("image", picture(me)));
		case "update_profile":
			me = user(p.get("user_id"));
			if (me == null) {
				return failure("No such user");
			}
			// Only fields present in the request change; the bio is read from the bioinfer field.
			me.email = p.getOrDefault("email", me.email);
			me.user_name = p.getOrDefault("user_name", me.user_name);
			me.password = p.getOrDefault("password", me.password);
			me.full_name = p.getOrDefault("full_name", me.full_name);
			me.phone = p.getOrDefault("phone", me.phone);
			me.website = p.getOrDefault("website", me.website);
			me.bio = p.getOrDefault("bioinfer", me.bio);
			if (file != null) {
				me.picture = store(file);
			}
			return success();
		case "set_fleek":
			me = user(p.get("user_id"));
			if (me == null || file == null) {
				return failure("A user and a picture are needed");
			}
			// type defaults to image when the request gives none.
			fleek = addFleek(me, store(file), p.getOrDefault("type", "image"));
			return success().put("fleek_id", "" + fleek.id);
		case "get_fleek":
			// Pages below 1 count as 1; a non-number throws and becomes a failure reply. With 25
			// fleeks, page 1 lists ids 25 down to 16.
			int page = Math.max(1, Integer.parseInt(p.getOrDefault("page", "1")));
			List<Fleek> newest = new ArrayList<Fleek>(fleeks);
			Collections.reverse(newest);
			me = user(p.get("user_id"));
			for (int i = (page - 1) * PAGE_SIZE; i < Math.min(newest.size(), page * PAGE_SIZE); i++) {
				list.put(fleekJson(newest.get(i), me));
			}
			return success().put("post", list);
		case "get_fleek_byid":
			fleek = fleek(p.get("fleek_id"));
			if (fleek == null) {
				// An unknown id still carries an empty post array.
				return failure("No such fleek").put("post", list);
			}
			return success().put("post", list.put(fleekJson(fleek, null)));
		case "get_all_likes":
			fleek = fleek(p.get("fleek_id"));
			// An unknown fleek gives success with an empty list; datetime is the fleek's, as likes
			// keep no time of their own.
			for (int i = 0; fleek != null && i < fleek.likes.size(); i++) {
				list.put(userJson(fleek.likes.get(i), null).put("user", fleek.likes.get(i).user_name)
						.put("datetime", fleek.datetime));
			}
			return success().put("like", list);
		case "get_all_comment":
		case "get_message":
			// get_message names the fleek user_id
			fleek = fleek(p.get(endpoint.equals("get_message") ? "user_id" : "fleek_id"));
			for (int i = 0; fleek != null && i < fleek.comments.size(); i++) {
				String[] c = fleek.comments.get(i);
				// c[0] is the commenter's id as text, looked up again through user().
				User u = user(c[0]);
				list.put(userJson(u, null).put("user", u.user_name).put("comment", c[1]).put("created_on", c[2]));
			}
			return success().put("comment", list);
		case "send_message":
			me = user(p.get("user_id"));
			fleek = fleek(p.get("fleek_id"));
			if (me == null || fleek == null || empty(p.get("comment"))) {
				return failure("A user, a fleek and a comment are needed");
			}
			comment(me, fleek, p.get("comment"));
			return success();
		case "get_friend_fleek":
		case "get_suggested_user":
		case "get_fleek_list":
			// Three endpoints share one walk over all users. An unknown or missing my_id gives
			// null, so nobody is skipped as oneself and following is N for everyone.
			me = user(p.get("my_id"));
			for (User u : users) {
				boolean followed = follows(me, u);
				List<Fleek> posts = fleeksOf(u);
				// Skipped: the viewer; for get_suggested_user anyone already followed; for
				// get_fleek_list anyone without posts.
				if (u == me || endpoint.equals("get_suggested_user") && followed
						|| endpoint.equals("get_fleek_list") && posts.isEmpty()) {
					continue;
				}
				JSONArray post = new JSONArray();
				// At most the four newest posts, since fleeksOf lists newest first.
				for (Fleek f : posts.subList(0, Math.min(4, posts.size()))) {
					post.put(new JSONObject().put("fleek_id", "" + f.id).put("media", media(f)).put("type", f.type));
				}
				list.put(userJson(u, me).put("type", "user").put("post",
						endpoint.equals("get_suggested_user") ? (Object) ("" + posts.size()) : post));
			}
			return success().put("data", list);
		case "search_user":
		case "search_tag_people":
			// Case-insensitive substring match on user name or full name; empty or missing text
			// matches every user.
			String text = p.getOrDefault("text", "").toLowerCase();
			for (User u : users) {
				if (u.user_name.toLowerCase().contains(text) || u.full_name.toLowerCase().contains(text)) {
					list.put(userJson(u, user(p.get("user_id"))).put("post_count", "" + fleeksOf(u).size()));
				}
			}
			return success().put("data", list);
		case "get_fleekest":
			List<Fleek> liked = new ArrayList<Fleek>(fleeks);
			Collections.reverse(liked);
			// Reversed first, then List.sort, which is stable, orders by like count descending, so
			// ties keep newest first: fleeks 2 and 5 with equal likes list 5 before 2.
			liked.sort((a, b) -> b.likes.size() - a.likes.size());
			for (Fleek f : liked) {
				list.put(fleekJson(f, user(p.get("user_id"))));
			}
			return success().put("post", list);
		case "get_my_fleek":
			me = user(p.get("user_id"));
			// follow() never stores null, so an unknown user gets zero counts, along with a
			// failure response carrying the same keys.
			int followers = 0, following = 0;
			for (User[] f : follows) {
				followers += f[1] == me ? 1 : 0;
				following += f[0] == me ? 1 : 0;
			}
			for (Fleek f : fleeksOf(me)) {
				list.put(fleekJson(f, null));
			}
			return (me == null ? failure("No such user") : success()).put("post", list)
					.put("total_post", "" + list.length()).put("follower_count", "" + followers)
					.put("following_count", "" + following);
		case "set_follow":
		case "follow_all":
			me = user(p.get("follower_id"));
			int count = 0;
			// set_follow reads one id from user_id, follow_all a comma list from user_ids: "2,3,3"
			// follows 2 and 3 and reports 2, as duplicates, self and unknown ids are refused by
			// follow().
			for (String id : p.getOrDefault(endpoint.equals("set_follow") ? "user_id" : "user_ids", "").split(",")) {
				count += follow(me, user(id)) ? 1 : 0;
			}
			return success().put("followed", count);
		case "unfollow":
			me = user(p.get("user_id"));
			User other = user(p.get("following_id"));
			// Walks backwards so a removal doesn't shift the next pair past the loop; unfollowing
			// makes no notification.
			for (int i = follows.size() - 1; i >= 0; i--) {
				if (follows.get(i)[0] == me && follows.get(i)[1] == other) {
					follows.remove(i);
				}
			}
			return success();
		case "get_notification":
			me = user(p.get("user_id"));
			// Walking from the end lists the newest notes first; no notes gives a failure reply
			// rather than an empty success.
			for (int i = notes.size() - 1; i >= 0; i--) {
				Note n = notes.get(i);
				if (n.to == me) {
					list.put(new JSONObject().put("notification", n.text).put("user_name", n.from.user_name)
							.put("profile_pic", picture(n.from)).put("sent_on", n.sent_on));
				}
			}
			return list.length() == 0 ? failure("No notification") : success().put("data", list);
		case "setting":
		case "get_setting":
			me = user(p.get("user_id"));
			if (me == null) {
				return failure("No such user");
			}
			// setting changes only values that are exactly Y or N, through yesNo; both endpoints
			// then return the current three.
			if (endpoint.equals("setting")) {
				me.follow_noti = yesNo(p.get("follow_noti"), me.follow_noti);
				me.like_noti = yesNo(p.get("like_noti"), me.like_noti);
				me.comment_noti = yesNo(p.get("comment_noti"), me.comment_noti);
			}
			return success().put("data", new JSONObject().put("follow_noti", me.follow_noti)
					.put("like_noti", me.like_noti).put("comment_noti", me.comment_noti));
		default:
			return null;
		}
	}

	// ---- the rules: each change that the endpoints and the seed make goes through these

	User addUser(String name, String email, String password, String fullName, String phone) {
		User u = new User();
		// Ids follow the list size, which holds because users are never removed.
		u.id = users.size() + 1;
		u.user_name = name;
		u.email = email;
		u.password = password;
		u.full_name = fullName == null ? name : fullName;
		u.phone = phone == null ? "" : phone;
		users.add(u);
		return u;
	}

	Fleek addFleek(User u, String media, String type) {
		Fleek f = new Fleek();
		// Fleek ids follow the list size the same way; fleeks are never removed.
		f.id = fleeks.size() + 1;
		f.user = u;
		f.media = media;
		f.type = type;
		f.datetime = now();
		fleeks.add(f);
		return f;
	}

	boolean follow(User follower, User followed) {
		// Refuses unknown users, self-follow and duplicates, so each pair is stored once; true
		// only when a pair was added.
		if (follower == null || followed == null || follower == followed || follows(follower, followed)) {
			return false;
		}
		follows.add(new User[] { follower, followed });
		notify(followed, follower, followed.follow_noti, "started following you");
		return true;
	}

	void comment(User u, Fleek f, String text) {
		// The comment is kept as user id, text and time; callers pass existing users and fleeks,
		// as send_message checks first.
		f.comments.add(new String[] { "" + u.id, text, now() });
		notify(f.user, u, f.user.comment_noti, "commented: " + text);
	}

	void like(User u, Fleek f) {
		// User has no equals of its own, so contains compares identity, one like per user object.
		if (!f.likes.contains(u)) {
			f.likes.add(u);
			notify(f.user, u, f.user.like_noti, "liked your fleek");
		}
	}

	void notify(User to, User from, String wanted, String text) {
		// No note to oneself, and none when the recipient's setting for that kind isn't Y; the
		// text starts with the sender's name, as in "bob started following you".
		if (to != from && "Y".equals(wanted)) {
			Note n = new Note();
			n.to = to;
			n.from = from;
			n.text = from.user_name + " " + text;
			n.sent_on = now();
			notes.add(n);
		}
	}

	boolean follows(User follower, User followed) {
		for (User[] f : follows) {
			if (f[0] == follower && f[1] == followed) {
				return true;
			}
		}
		return false;
	}

	List<Fleek> fleeksOf(User u) {
		List<Fleek> mine = new ArrayList<Fleek>();
		for (Fleek f : fleeks) {
			if (f.user == u) {
				// Inserting at 0 reverses creation order, so the newest fleek comes first.
				mine.add(0, f);
			}
		}
		return mine;
	}

	User user(String id) {
		for (User u : users) {
			// Matches the numeric id or the exact user name, so seeds and requests may name a user
			// either way; the first match wins and a null id matches nobody.
			if (String.valueOf(u.id).equals(id) || u.user_name.equals(id)) {
				return u;
			}
		}
		return null;
	}

	Fleek fleek(String id) {
		for (Fleek f : fleeks) {
			if (String.valueOf(f.id).equals(id)) {
				return f;
			}
		}
		return null;
	}

	// ---- JSON shapes

	JSONObject userJson(User u, User viewer) throws JSONException {
		// following is Y only when viewer follows u; a null viewer always gives N.
		return new JSONObject().put("user_id", "" + u.id).put("user_name", u.user_name)
				.put("full_name", u.full_name).put("profile_pic", picture(u))
				.put("following", follows(viewer, u) ? "Y" : "N");
	}

	JSONObject fleekJson(Fleek f, User viewer) throws JSONException {
		// Built on the owner's user JSON, so following here tells whether viewer follows the
		// fleek's owner.
		return userJson(f.user, viewer).put("user", f.user.user_name).put("fleek_id", "" + f.id)
				.put("media", media(f)).put("type", f.type).put("datetime", f.datetime)
				.put("like_count", "" + f.likes.size()).put("comment_count", "" + f.comments.size());
	}

	String picture(User u) {
		// No picture gives an empty string rather than a URL; otherwise the URL points at this
		// server's media path.
		return empty(u.picture) ? "" : base + "flikr/media/" + u.picture;
	}

	String media(Fleek f) {
		return empty(f.media) ? "" : base + "flikr/media/" + f.media;
	}

	String store(byte[] data) {
		// Names count up from file1; as files are never removed, a name is never reused.
		String name = "file" + (files.size() + 1);
		files.put(name, data);
		return name;
	}

	static JSONObject success() throws JSONException {
		return new JSONObject().put("response", "success");
	}

	static JSONObject failure(String message) {
		try {
			return new JSONObject().put("response", "failure").put("message", message);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	static boolean empty(String s) {
		// The text "null" counts as empty as well as null and "".
		return s == null || s.isEmpty() || s.equals("null");
	}

	static String yesNo(String value, String old) {
		return "Y".equals(value) || "N".equals(value) ? value : old;
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	// ---- requests

	static Map<String, String> params(String query) throws IOException {
		Map<String, String> p = new HashMap<String, String>();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			int eq = pair.indexOf('=');
			// Pairs without "=" or with an empty name are dropped; a repeated name keeps its last
			// value, and "+" decodes to a space.
			if (eq > 0) {
				p.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return p;
	}

	/** The bytes of the multipart part named "file", or null. */
	static byte[] filePart(String contentType, byte[] body) {
		if (contentType == null || !contentType.contains("boundary=")) {
			return null;
		}
		// ISO-8859-1 maps each byte to one char and back, so binary file data survives the trip
		// through a String.
		String text = new String(body, StandardCharsets.ISO_8859_1);
		// The boundary is taken from the header, cut at ";" and unquoted; parts are split on "--"
		// followed by it.
		String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
		for (String part : text.split(boundary)) {
			int start = part.indexOf("\r\n\r\n");
			if (start > 0 && part.substring(0, start).contains("name=\"file\"")) {
				// The data runs from after the blank line that ends the part's headers to the last
				// CRLF, which precedes the next boundary.
				String data = part.substring(start + 4, part.lastIndexOf("\r\n"));
				return data.getBytes(StandardCharsets.ISO_8859_1);
			}
		}
		return null;
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		// Stops when read returns -1 at end of stream.
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	// ---- starting data

	void seed(File file) throws IOException {
		try {
			JSONObject s = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
			// Picture and media paths resolve against this folder.
			File dir = file.getAbsoluteFile().getParentFile();
			JSONArray a = s.optJSONArray("users");
			for (int i = 0; a != null && i < a.length(); i++) {
				JSONObject u = a.getJSONObject(i);
				// The e-mail defaults to the user name at example.com and the password to secret.
				User user = addUser(u.getString("user_name"), u.optString("email", u.getString("user_name") + "@example.com"),
						u.optString("password", "secret"), u.optString("full_name", null), u.optString("phone", ""));
				user.website = u.optString("website", "");
				user.bio = u.optString("bio", "");
				// Pictures are read now and stored like uploads, so they take fileN names in seed
				// order.
				user.picture = u.has("picture") ? store(Files.readAllBytes(new File(dir, u.getString("picture")).toPath())) : "";
			}
			// Users come first because fleeks, follows, comments and likes all look users up by
			// name.
			a = s.optJSONArray("fleeks");
			for (int i = 0; a != null && i < a.length(); i++) {
				JSONObject f = a.getJSONObject(i);
				addFleek(user(f.getString("user")), f.has("media") ? store(Files.readAllBytes(new File(dir,
						f.getString("media")).toPath())) : "", f.optString("type", "image"));
			}
			// Seeded follows, comments and likes go through the same rules as requests, so they
			// also make notifications.
			a = s.optJSONArray("follows");
			for (int i = 0; a != null && i < a.length(); i++) {
				follow(user(a.getJSONObject(i).getString("follower")), user(a.getJSONObject(i).getString("user")));
			}
			a = s.optJSONArray("comments");
			for (int i = 0; a != null && i < a.length(); i++) {
				JSONObject c = a.getJSONObject(i);
				comment(user(c.getString("user")), fleek(c.getString("fleek")), c.getString("comment"));
			}
			a = s.optJSONArray("likes");
			for (int i = 0; a != null && i < a.length(); i++) {
				like(user(a.getJSONObject(i).getString("user")), fleek(a.getJSONObject(i).getString("fleek")));
			}
		} catch (JSONException e) {
			// A JSON error, including a missing required key, becomes an IOException naming the
			// file.
			throw new IOException("bad seed file " + file + ": " + e.getMessage());
		}
	}
}
