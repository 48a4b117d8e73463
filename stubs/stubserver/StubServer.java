/**
 * Stand-in for the app's five remote servers, which can't be had here: answers each API on
 * 127.0.0.1 (http 80, https 443) from the data store data.json.
 * Args: data.json path, PKCS12 keystore path, storepass.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer implements HttpHandler {

    private static final Gson GSON = new Gson();
    private final JsonObject mData;

    private StubServer(JsonObject data) {
        mData = data;
    }

    public static void main(String[] args) throws Exception {
        StubServer handler = new StubServer(JsonParser.parseReader(
                new InputStreamReader(new FileInputStream(args[0]), StandardCharsets.UTF_8)).getAsJsonObject());
        char[] pass = args[2].toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(new FileInputStream(args[1]), pass);
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        for (HttpServer s : new HttpServer[]{http, https}) {
            s.createContext("/", handler);
            s.setExecutor(Executors.newCachedThreadPool());
            s.start();
        }
        System.out.println("StubServer listening on 127.0.0.1:80 and :443");
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
        String path = ex.getRequestURI().getPath();
        int status = 200;
        JsonElement out;
        try {
            Map<String, String> q = parse(ex.getRequestURI().getRawQuery());
            Scanner body = new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A");
            q.putAll(parse(body.hasNext() ? body.next() : ""));
            out = route(host, path, q);
            if (out == null) {
                status = 404;
                out = obj("error", "not found");
            }
        } catch (Exception e) {
            status = 400;
            out = obj("error", String.valueOf(e));
        }
        System.out.println(ex.getRequestMethod() + " " + host + ex.getRequestURI() + " -> " + status);
        byte[] body = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private JsonElement route(String host, String path, Map<String, String> q) {
        if (host.equals("f.apiplus.net") && path.matches("/\\w+-20\\.json")) {
            return lottery(path.substring(1, path.length() - 8));
        }
        if (host.equals("www.weikems.cn") && path.equals("/app.php")
                && "Teacher".equals(q.get("c")) && "getTeacherDetail".equals(q.get("a"))) {
            return teacher(q.get("teacher_id"), Integer.parseInt(q.get("page")), Integer.parseInt(q.get("per")));
        }
        if (host.equals("api.mianmianyue.com") && path.equals("/appointment/getAppointmentDetail")) {
            return obj("response", obj("result", appointment(q.get("appointmentId"))));
        }
        if (host.equals("api.meetup-host.example") && path.equals("/activity/getActivityDetail")) {
            return obj("response", obj("result", event(q.get("activityId"))));
        }
        if (host.equals("www.huahuariji.com") && path.equals("/openapi/getcomments")) {
            return comments(q.get("askid"), q.get("page"), Integer.parseInt(q.get("pagesize")));
        }
        return null;
    }

    /** AllInfoBean: the latest 20 draws of one lottery, newest first. */
    private JsonElement lottery(String code) {
        JsonObject lot = mData.getAsJsonObject("lottery").getAsJsonObject(code);
        List<JsonArray> draws = new ArrayList<>();
        for (JsonElement d : lot == null ? new JsonArray() : lot.getAsJsonArray("draws")) {
            draws.add(d.getAsJsonArray());
        }
        draws.sort((a, b) -> b.get(0).getAsString().compareTo(a.get(0).getAsString()));
        JsonArray rows = new JsonArray();
        for (JsonArray d : draws.subList(0, Math.min(20, draws.size()))) {
            String time = d.get(2).getAsString();
            long ts = LocalDateTime.parse(time.replace(' ', 'T')).toEpochSecond(ZoneOffset.ofHours(8));
            rows.add(obj("expect", d.get(0), "opencode", d.get(1), "opentime", time, "opentimestamp", ts));
        }
        return obj("rows", rows.size(), "code", code, "info", lot == null ? "" : lot.get("info").getAsString(), "data", rows);
    }

    /** DrawGodDetailBean: one teacher's profile and one page of their videos. */
    private JsonElement teacher(String id, int page, int per) {
        JsonObject t = mData.getAsJsonObject("teachers").getAsJsonObject(id);
        JsonArray videos = new JsonArray();
        JsonObject user = null;
        if (t != null) {
            user = obj("user_id", id, "nickname", t.get("nickname"), "avatar", t.get("avatar"), "content", t.get("content"));
            JsonArray all = t.getAsJsonArray("videos");
            for (int i = Math.max(0, (page - 1) * per); i < Math.min(all.size(), page * per); i++) {
                JsonArray v = all.get(i).getAsJsonArray();
                String vid = v.get(0).getAsString();
                videos.add(obj("video_id", vid, "video_name", v.get(1), "img", fmt("videoImg", vid),
                        "file", fmt("videoFile", vid), "clicknum", v.get(2)));
            }
        }
        return obj("code", 200, "msg", "ok", "data", obj("userMsg", user, "videolist", videos));
    }

    /** FaceYueDetailBean result for one appointment, or null. */
    private JsonObject appointment(String id) {
        JsonObject a = id == null ? null : mData.getAsJsonObject("appointments").getAsJsonObject(id);
        if (a == null) {
            return null;
        }
        String type = a.get("type").getAsString();
        return obj("publishMember", obj("avatar", fmt("yueAvatar", id), "nickname", a.get("nickname"),
                        "age", a.get("age"), "gender", a.get("gender")),
                "appointmentTypeIcon", mData.getAsJsonObject("yueIcons").get(type),
                "appointmentTypeName", type,
                "appointmentDateTime", a.get("time"),
                "appointmentContent", obj("address", a.get("address")),
                "cityName", a.get("city"),
                "genderAndShuttle", a.get("shuttle"),
                "appointmentWords", a.get("words"),
                "payMethodDescription", a.get("pay"));
    }

    /** FaceActivityDetailBean result for one event, or null. */
    private JsonObject event(String id) {
        JsonObject e = id == null ? null : mData.getAsJsonObject("events").getAsJsonObject(id);
        if (e == null) {
            return null;
        }
        return obj("id", Integer.parseInt(id), "activityPhoto", e.get("photo"), "activityName", e.get("name"),
                "placeAddress", e.get("address"), "activityTime", e.get("time"), "applyNumber", e.get("applied"),
                "registrationLimit", e.get("limit"), "activityMobile", e.get("mobile"), "activityContent", e.get("content"));
    }

    /** DrawCommentsBean: page P (1-based) of one album's comments. */
    private JsonElement comments(String askid, String page, int size) {
        JsonArray all = askid == null ? null : mData.getAsJsonObject("comments").getAsJsonArray(askid);
        all = all == null ? new JsonArray() : all;
        int p = Integer.parseInt(page);
        JsonArray rows = new JsonArray();
        for (int i = Math.max(0, (p - 1) * size); i < Math.min(all.size(), p * size); i++) {
            JsonArray c = all.get(i).getAsJsonArray();
            String uid = c.get(1).getAsString();
            JsonObject user = obj("id", uid, "nickname", mData.getAsJsonObject("commentUsers").get(uid),
                    "avatar", fmt("commentAvatar", uid));
            rows.add(obj("id", c.get(0), "askid", askid, "created", c.get(2), "description", c.get(3), "user", user));
        }
        int sumpage = (all.size() + size - 1) / size;
        return obj("ret", "0", "data", obj("page", page, "sumpage", sumpage, "comments", rows));
    }

    private String fmt(String key, String id) {
        return String.format(mData.get(key).getAsString(), id);
    }

    /** Builds a JSON object from key, value pairs. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    private static Map<String, String> parse(String s) throws UnsupportedEncodingException {
        Map<String, String> m = new HashMap<>();
        for (String pair : s == null ? new String[0] : s.split("&")) {
            String[] kv = pair.split("=", 2);
            m.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return m;
    }
}
