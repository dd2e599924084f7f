/*
 * Stand-in for the roadshow app's backend, which can't be had. Written from the app's callers
 * (ApiConstant's paths, ApiInit's envelope, the beans and the presenters that read them), not from
 * the real service. It keeps its store in memory, seeded at each start from stubs/server/seed.json,
 * serves stubs/server/files/ and the uploads, and listens on the loopback address only.
 * Run alone: java com.mirazo.stubserver.StubServer [port] (from the project root).
 */
package com.mirazo.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okio.Okio;

/**
 * Every request goes through handle: paths under files/ and uploads/ are read from disk,
 * share/activity answers an HTML page, Upload/file stores a multipart part, and every other path
 * goes to the synchronized api switch, which answers a status, message and data object (status "0"
 * on success, a Fail's status otherwise). Seed times are day offsets turned into dates when the
 * seed is loaded, and an activity's status is worked out from the clock on each answer. codeFor,
 * book and addActivity let a caller read the sent codes and change the store while the server
 * runs.
 */
public class StubServer {
    private static final Path HOME = Paths.get("stubs", "server");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String[] USER_FIELDS = {"icon", "name", "company", "zhiwu", "city", "email"};

    private final HttpServer http;
    private final ExecutorService pool;
    private final Path uploads;
    private final SecureRandom random = new SecureRandom();
    private int uploadCount;

    private final JsonObject seed;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final List<JsonObject> activities = new ArrayList<>();
    private final List<JsonObject> sponsors = new ArrayList<>();
    private final List<JsonObject> policies = new ArrayList<>();
    private final List<JsonObject> roadshows = new ArrayList<>();
    /** uuid, activity_id, join_status, person_name, phone; oldest first. */
    private final List<JsonObject> bookings = new ArrayList<>();
    /** "uuid|type|project_id", oldest follow first. */
    private final List<String> follows = new ArrayList<>();
    private final Map<String, String> pendingCodes = new HashMap<>();
    private final Map<String, String> sentCodes = new HashMap<>();

    /** A failing answer: HTTP 200 with this status and message. */
    private static final class Fail extends RuntimeException {
        final String status;

        Fail(String status, String message) {
            super(message, null, false, false);
            this.status = status;
        }
    }

    private StubServer(int port) throws IOException {
        seed = JsonParser.parseString(Files.readString(HOME.resolve("seed.json"))).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            users.put(str(u, "uuid"), u);
        }
        for (JsonElement e : seed.getAsJsonArray("sponsors")) sponsors.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("activities")) addActivity(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("policies")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("policy_publish_time", at(p.get("publish")));
            policies.add(p);
        }
        for (JsonElement e : seed.getAsJsonArray("roadshows")) roadshows.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : seed.getAsJsonArray("bookings")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            JsonObject u = users.get(str(b, "uuid"));
            b.addProperty("person_name", str(u, "name"));
            b.addProperty("phone", str(u, "phone"));
            bookings.add(b);
        }
        for (JsonElement e : seed.getAsJsonArray("follows")) {
            JsonObject f = e.getAsJsonObject();
            follows.add(str(f, "uuid") + "|" + str(f, "type") + "|" + str(f, "project_id"));
        }
        uploads = Files.createTempDirectory("stub-uploads");
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Starts a server with a fresh store on the loopback address; port 0 takes a free port. */
    public static StubServer start(int port) {
        try {
            StubServer server = new StubServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stub server failed to start", e);
        }
    }

    public String baseUrl() {
        String host = http.getAddress().getAddress().getHostAddress();
        if (host.contains(":")) host = "[" + host + "]";
        return "http://" + host + ":" + http.getAddress().getPort() + "/";
    }

    /** The last code sent to that phone, or null. */
    public synchronized String codeFor(String phone) {
        return sentCodes.get(phone);
    }

    /**
     * Stands in for the booking web page (which the app opens in a WebView): records that user's
     * booking of an open activity, with join_status "1".
     */
    public synchronized void book(String uuid, String activityId) {
        JsonObject user = users.get(uuid);
        JsonObject act = find(activities, "activity_id", activityId);
        if (user == null || act == null) throw new IllegalArgumentException("unknown user or activity");
        int status = status(act);
        if (status != 1 && status != 2) throw new IllegalArgumentException("activity not open: " + status);
        bookings.removeIf(b -> str(b, "uuid").equals(uuid) && str(b, "activity_id").equals(activityId));
        JsonObject b = new JsonObject();
        b.addProperty("uuid", uuid);
        b.addProperty("activity_id", activityId);
        b.addProperty("join_status", "1");
        b.addProperty("person_name", str(user, "name"));
        b.addProperty("phone", str(user, "phone"));
        bookings.add(b);
    }

    /** Adds an activity as seed.json gives one: start and end as [days from today, "HH:mm"]. */
    public synchronized void addActivity(JsonObject given) {
        JsonObject a = given.deepCopy();
        a.addProperty("start_time", at(a.get("start")));
        a.addProperty("end_time", at(a.get("end")));
        activities.add(a);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        try (var files = Files.list(uploads)) {
            for (Path f : (Iterable<Path>) files::iterator) Files.deleteIfExists(f);
            Files.deleteIfExists(uploads);
        } catch (IOException ignored) {
            // a temp folder left behind does no harm
        }
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("[stub] serving " + server.baseUrl());
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("files/")) {
                serveFile(ex, HOME.resolve("files"), path.substring(6));
                return;
            }
            if (path.startsWith("uploads/")) {
                serveFile(ex, uploads, path.substring(8));
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Map<String, String> params = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            if (path.equals("share/activity")) {
                shareActivity(ex, params.get("activity_id"));
                return;
            }
            JsonObject answer = new JsonObject();
            int code = 200;
            try {
                JsonElement data = path.equals("Upload/file") ? upload(type, body) : api(path, params);
                answer.addProperty("status", "0");
                answer.addProperty("message", "");
                answer.add("data", data);
            } catch (Fail f) {
                if (f.status.equals("404")) code = 404;
                answer.addProperty("status", f.status);
                answer.addProperty("message", f.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                code = 500;
                answer.addProperty("status", "500");
                answer.addProperty("message", "服务器错误");
            }
            send(ex, code, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            into.putIfAbsent(k, v);
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(code, head ? -1 : bytes.length);
        if (!head) ex.getResponseBody().write(bytes);
    }

    private static void serveFile(HttpExchange ex, Path dir, String name) throws IOException {
        Path file = dir.resolve(name).normalize();
        if (name.isEmpty() || !file.startsWith(dir.normalize()) || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        ex.getResponseHeaders().set("Content-Type", contentType(name));
        long size = Files.size(file);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(200, head ? -1 : size);
        if (!head) {
            try (InputStream in = Files.newInputStream(file); OutputStream out = ex.getResponseBody()) {
                in.transferTo(out);
            }
        }
    }

    private static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "pdf": return "application/pdf";
            case "doc": return "application/msword";
            case "docx": return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            case "xlsx": return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            case "html": return "text/html; charset=utf-8";
            default: return "application/octet-stream";
        }
    }

    /** The activity's share page: the activityshareurl that the app shares. */
    private void shareActivity(HttpExchange ex, String id) throws IOException {
        JsonObject a;
        synchronized (this) {
            a = find(activities, "activity_id", id);
        }
        if (a == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + str(a, "name")
                + "</title></head><body><h3>" + str(a, "name") + "</h3><p>" + str(a, "start_time") + " "
                + str(a, "address") + "</p>" + str(a, "miaoshu") + "</body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** Upload/file: stores the multipart part "file" and answers its URL on this server. */
    private JsonElement upload(String contentType, byte[] body) throws IOException {
        MediaType media = MediaType.parse(contentType);
        String boundary = media == null ? null : media.parameter("boundary");
        if (boundary == null) throw new Fail("1", "请选择文件");
        Pattern namePattern = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
        Pattern filePattern = Pattern.compile("filename=\"([^\"]*)\"");
        try (MultipartReader reader = new MultipartReader(Okio.buffer(Okio.source(
                new java.io.ByteArrayInputStream(body))), boundary)) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = String.valueOf(part.headers().get("Content-Disposition"));
                Matcher name = namePattern.matcher(disposition);
                if (!name.find() || !name.group(1).equals("file")) continue;
                Matcher file = filePattern.matcher(disposition);
                String ext = file.find() ? file.group(1).replaceAll("^.*\\.", "").toLowerCase(Locale.ROOT) : "";
                if (!ext.matches("[a-z0-9]{1,5}")) ext = "bin";
                String stored;
                synchronized (this) {
                    stored = "upload" + (++uploadCount) + "." + ext;
                }
                Files.write(uploads.resolve(stored), part.body().readByteArray());
                JsonObject url = new JsonObject();
                url.addProperty("url", baseUrl() + "uploads/" + stored);
                JsonObject data = new JsonObject();
                data.add("list", url);
                return data;
            }
        }
        throw new Fail("1", "请选择文件");
    }

    // ---------------------------------------------------------------- API

    private synchronized JsonElement api(String path, Map<String, String> p) {
        JsonObject user = p.get("uuid") == null ? null : users.get(p.get("uuid"));
        String uuid = user == null ? null : str(user, "uuid");
        switch (path) {
            case "AppLogin/sendVerifyCode": {
                String phone = checkPhone(p.get("mobile"));
                String code = String.format("%06d", random.nextInt(1_000_000));
                pendingCodes.put(phone, code);
                sentCodes.put(phone, code);
                System.out.println("[stub] code for " + phone + ": " + code);
                return new JsonObject();
            }
            case "AppLogin/login": {
                String phone = checkCode(p.get("phone"), p.get("code"));
                JsonObject u = userByPhone(phone);
                if (u == null) {
                    u = new JsonObject();
                    u.addProperty("uuid", UUID.randomUUID().toString().replace("-", ""));
                    u.addProperty("phone", phone);
                    for (String k : USER_FIELDS) u.addProperty(k, "");
                    users.put(str(u, "uuid"), u);
                }
                JsonObject data = new JsonObject();
                data.addProperty("uuid", str(u, "uuid"));
                return data;
            }
            case "AppLogin/modifyPhone": {
                need(user);
                JsonObject owner = userByPhone(checkPhone(p.get("phone")));
                if (owner != null && owner != user) throw new Fail("1", "该手机号已被绑定");
                user.addProperty("phone", checkCode(p.get("phone"), p.get("code")));
                return new JsonObject();
            }
            case "Banner/showBanner": {
                JsonArray list = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("banners")) {
                    JsonObject b = e.getAsJsonObject();
                    if (!str(b, "banner_use").equals(p.get("banner_use"))) continue;
                    String type = str(b, "banner_type");
                    JsonObject o = new JsonObject();
                    o.addProperty("banner_img", abs(str(b, "banner_img")));
                    o.addProperty("banner_type", type);
                    o.addProperty("banner_content", type.equals("2") || type.equals("3")
                            ? str(b, "banner_content") : abs(str(b, "banner_content")));
                    list.add(o);
                }
                return listOf(list);
            }
            case "Activity/homeActivityList": {
                List<JsonObject> open = filter(activities, a -> status(a) == 1 || status(a) == 2);
                open.sort(Comparator.comparing(a -> str(a, "start_time")));
                return listOf(page(map(open, a -> act(a, uuid)), p));
            }
            case "Activity/searchCondition": {
                JsonObject data = new JsonObject();
                JsonArray date = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("time_filters")) {
                    JsonObject d = new JsonObject();
                    d.addProperty("time", str(e.getAsJsonObject(), "time"));
                    d.addProperty("name", str(e.getAsJsonObject(), "name"));
                    date.add(d);
                }
                data.add("date", date);
                data.add("hangye", seed.getAsJsonArray("industries").deepCopy());
                data.add("type", seed.getAsJsonArray("activity_types").deepCopy());
                return data;
            }
            case "Activity/activityList":
                return listOf(page(map(newestFirst(filter(activities, activityFilter(p))), a -> act(a, uuid)), p));
            case "Activity/activityDetail":
                return act(must(find(activities, "activity_id", p.get("activity_id")), "活动不存在"), uuid);
            case "Activity/myActivityList": {
                need(user);
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject b : filter(bookings, b -> str(b, "uuid").equals(uuid))) {
                    JsonObject o = act(find(activities, "activity_id", str(b, "activity_id")), uuid);
                    o.addProperty("person_name", str(b, "person_name"));
                    o.addProperty("phone", str(b, "phone"));
                    rows.add(0, o);
                }
                return listOf(page(rows, p));
            }
            case "User/getUserInfo": {
                need(user);
                JsonObject data = new JsonObject();
                for (String k : USER_FIELDS) data.addProperty(k, k.equals("icon") ? abs(str(user, k)) : str(user, k));
                data.addProperty("phone", str(user, "phone"));
                return data;
            }
            case "User/updateUserInfo": {
                need(user);
                // The app always sends all six; an empty value is left out of the request.
                for (String k : USER_FIELDS) user.addProperty(k, p.getOrDefault(k, ""));
                return new JsonObject();
            }
            case "UserFollow/commonFocus": {
                need(user);
                String type = focusType(p.get("type"));
                String id = p.get("project_id");
                must(find(type.equals("activity") ? activities : sponsors, type + "_id", id),
                        type.equals("activity") ? "活动不存在" : "主办方不存在");
                String state = String.valueOf(p.get("is_focus"));
                if (!state.equals("1") && !state.equals("0")) throw new Fail("1", "参数错误");
                String key = uuid + "|" + type + "|" + id;
                follows.remove(key);
                if (state.equals("1")) follows.add(key);
                return new JsonObject();
            }
            case "UserFollow/commonFocusList": {
                need(user);
                String type = focusType(p.get("type"));
                String prefix = uuid + "|" + type + "|";
                List<JsonObject> rows = new ArrayList<>();
                for (String key : follows) {
                    if (!key.startsWith(prefix)) continue;
                    String id = key.substring(prefix.length());
                    rows.add(0, type.equals("activity") ? act(find(activities, "activity_id", id), uuid)
                            : sponsor(find(sponsors, "sponsor_id", id), uuid));
                }
                return listOf(page(rows, p));
            }
            case "Sponsor/showSponsorApp": {
                String kw = p.getOrDefault("keywords", "");
                List<JsonObject> rows = filter(sponsors,
                        s -> str(s, "sponsor_name").contains(kw) || str(s, "sponsor_desc").contains(kw));
                return listOf(page(map(rows, s -> sponsor(s, uuid)), p));
            }
            case "Sponsor/sponsorActivityList": {
                String id = str(must(find(sponsors, "sponsor_id", p.get("sponsor_id")), "主办方不存在"), "sponsor_id");
                List<JsonObject> rows = filter(activities, a -> sponsorIds(a).contains(id));
                return listOf(page(map(newestFirst(rows), a -> act(a, uuid)), p));
            }
            case "RoadshowProduct/roadshowList":
                need(user);
                return listOf(page(map(filter(roadshows, r -> str(r, "uuid").equals(uuid)), this::roadshow), p));
            case "RoadshowProduct/roadshowProductDetail": {
                need(user);
                JsonObject r = find(roadshows, "roadshow_id", p.get("roadshow_id"));
                if (r == null || !str(r, "uuid").equals(uuid)) throw new Fail("1", "项目不存在");
                return roadshow(r);
            }
            case "Policy/policyType": {
                JsonObject data = new JsonObject();
                data.add("type", seed.getAsJsonArray("policy_types").deepCopy());
                return data;
            }
            case "Policy/showPolicyListApp": {
                String type = p.getOrDefault("policy_type", "");
                String kw = p.getOrDefault("keywords", "");
                List<JsonObject> rows = filter(policies, x -> (type.isEmpty() || str(x, "policy_type").equals(type))
                        && (str(x, "policy_title") + str(x, "policy_content").replaceAll("<[^>]*>", "")).contains(kw));
                rows.sort(Comparator.comparing((JsonObject x) -> str(x, "policy_publish_time")).reversed());
                JsonObject data = listOf(page(map(rows, this::policy), p));
                data.addProperty("count", rows.size());
                return data;
            }
            case "Policy/policyDetail":
                return policy(must(find(policies, "policy_id", p.get("policy_id")), "政策不存在"));
            default:
                throw new Fail("404", "接口不存在");
        }
    }

    // ---------------------------------------------------------------- rules

    private static void need(JsonObject user) {
        if (user == null) throw new Fail("10001", "请先登录");
    }

    private static <T> T must(T found, String message) {
        if (found == null) throw new Fail("1", message);
        return found;
    }

    private static String checkPhone(String phone) {
        if (phone == null || !phone.matches("\\d{11}")) throw new Fail("1", "手机号格式错误");
        return phone;
    }

    /** Checks the code last sent to the phone; a code is good for one use. */
    private String checkCode(String phone, String code) {
        checkPhone(phone);
        String sent = pendingCodes.get(phone);
        if (code == null || code.isEmpty() || !code.equals(sent)) throw new Fail("1", "验证码错误");
        pendingCodes.remove(phone);
        return phone;
    }

    private static String focusType(String type) {
        if (!"activity".equals(type) && !"sponsor".equals(type)) throw new Fail("1", "参数错误");
        return type;
    }

    private JsonObject userByPhone(String phone) {
        for (JsonObject u : users.values()) if (str(u, "phone").equals(phone)) return u;
        return null;
    }

    /** 4 withdrawn, 3 ended, 2 under way, 1 not started yet. */
    private static int status(JsonObject a) {
        if (a.has("withdrawn") && a.get("withdrawn").getAsBoolean()) return 4;
        LocalDateTime now = LocalDateTime.now();
        if (!now.isBefore(LocalDateTime.parse(str(a, "end_time"), TIME))) return 3;
        return now.isBefore(LocalDateTime.parse(str(a, "start_time"), TIME)) ? 1 : 2;
    }

    /** activityList's filters: type, time (a time_filters window the activity overlaps), hangye "A|C", keywords. */
    private Predicate<JsonObject> activityFilter(Map<String, String> p) {
        String type = p.getOrDefault("type", "");
        String kw = p.getOrDefault("keywords", "");
        String hangye = p.getOrDefault("hangye", "");
        LocalDateTime from = null, to = null;
        String time = p.getOrDefault("time", "");
        if (!time.isEmpty()) {
            JsonObject window = must(find(seed.getAsJsonArray("time_filters"), "time", time), "筛选条件错误");
            from = LocalDate.now().plusDays(window.get("from").getAsLong()).atStartOfDay();
            to = from.plusDays(window.get("days").getAsLong());
        }
        LocalDateTime f = from, t = to;
        return a -> {
            if (!type.isEmpty() && !str(a, "type").equals(type)) return false;
            if (f != null && (!LocalDateTime.parse(str(a, "start_time"), TIME).isBefore(t)
                    || LocalDateTime.parse(str(a, "end_time"), TIME).isBefore(f))) return false;
            if (!hangye.isEmpty()) {
                boolean any = false;
                for (JsonElement h : a.getAsJsonArray("hangye")) {
                    for (String wanted : hangye.split("\\|")) any |= h.getAsString().equals(wanted);
                }
                if (!any) return false;
            }
            if (kw.isEmpty()) return true;
            StringBuilder text = new StringBuilder(str(a, "name")).append(str(a, "city")).append(str(a, "address"));
            for (String id : sponsorIds(a)) text.append(str(find(sponsors, "sponsor_id", id), "sponsor_name"));
            return text.toString().contains(kw);
        };
    }

    // ---------------------------------------------------------------- answers

    private JsonObject act(JsonObject a, String uuid) {
        String id = str(a, "activity_id");
        JsonObject o = new JsonObject();
        o.addProperty("activity_id", id);
        o.addProperty("id", id);
        for (String k : new String[] {"name", "start_time", "end_time", "address", "city", "miaoshu"}) {
            o.addProperty(k, str(a, k));
        }
        o.addProperty("logo", abs(str(a, "logo")));
        JsonArray list = new JsonArray();
        List<String> names = new ArrayList<>();
        for (String sid : sponsorIds(a)) {
            JsonObject s = find(sponsors, "sponsor_id", sid);
            list.add(sponsor(s, uuid));
            names.add(str(s, "sponsor_name"));
        }
        o.addProperty("sponsor_name", String.join("、", names));
        o.add("sponsor", list);
        o.addProperty("activityshareurl", baseUrl() + "share/activity?activity_id=" + id);
        o.addProperty("status", status(a));
        String join = "";
        for (JsonObject b : bookings) {
            if (str(b, "uuid").equals(uuid) && str(b, "activity_id").equals(id)) join = str(b, "join_status");
        }
        o.addProperty("join_status", join);
        o.addProperty("is_focus", follows.contains(uuid + "|activity|" + id) ? "1" : "0");
        return o;
    }

    private JsonObject sponsor(JsonObject s, String uuid) {
        String id = str(s, "sponsor_id");
        JsonObject o = new JsonObject();
        o.addProperty("sponsor_id", id);
        o.addProperty("sponsor_name", str(s, "sponsor_name"));
        o.addProperty("sponsor_icon", abs(str(s, "sponsor_icon")));
        o.addProperty("sponsor_desc", str(s, "sponsor_desc"));
        o.addProperty("count", filter(activities, a -> sponsorIds(a).contains(id)).size());
        o.addProperty("is_focus", follows.contains(uuid + "|sponsor|" + id) ? "1" : "0");
        return o;
    }

    private JsonObject policy(JsonObject x) {
        JsonObject o = new JsonObject();
        for (String k : new String[] {"policy_id", "policy_title", "policy_type", "policy_publish_time", "policy_content"}) {
            o.addProperty(k, str(x, k));
        }
        o.addProperty("policy_url", abs(str(x, "policy_url")));
        return o;
    }

    private JsonObject roadshow(JsonObject r) {
        JsonObject o = r.deepCopy();
        o.remove("uuid");
        o.addProperty("bp_url", abs(str(r, "bp_url")));
        JsonArray records = new JsonArray();
        for (JsonElement e : r.getAsJsonArray("reviewrecords")) {
            JsonObject rec = new JsonObject();
            rec.addProperty("roadshow_id", str(r, "roadshow_id"));
            rec.addProperty("review_time", at(e.getAsJsonObject().get("time")));
            rec.addProperty("notes", str(e.getAsJsonObject(), "notes"));
            records.add(rec);
        }
        o.add("reviewrecords", records);
        return o;
    }

    // ---------------------------------------------------------------- helpers

    /** A seed time [day offset from today, "HH:mm"] as yyyy-MM-dd HH:mm:ss. */
    private static String at(JsonElement when) {
        JsonArray a = when.getAsJsonArray();
        return LocalDate.now().plusDays(a.get(0).getAsLong()).atTime(LocalTime.parse(a.get(1).getAsString())).format(TIME);
    }

    /** A path under this server made absolute; full URLs and "" pass unchanged. */
    private String abs(String path) {
        return path.isEmpty() || path.startsWith("http") ? path : baseUrl() + path;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static List<String> sponsorIds(JsonObject a) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : a.getAsJsonArray("sponsors")) ids.add(e.getAsString());
        return ids;
    }

    private static JsonObject find(Iterable<?> rows, String key, String value) {
        for (Object row : rows) {
            JsonObject o = row instanceof JsonElement ? ((JsonElement) row).getAsJsonObject() : null;
            if (o != null && value != null && str(o, key).equals(value)) return o;
        }
        return null;
    }

    private static List<JsonObject> filter(List<JsonObject> rows, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) if (keep.test(row)) out.add(row);
        return out;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject a) -> str(a, "start_time")).reversed());
        return rows;
    }

    private static List<JsonObject> map(List<JsonObject> rows, java.util.function.Function<JsonObject, JsonObject> f) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) out.add(f.apply(row));
        return out;
    }

    /** One page of rows: page from 1, num rows (10 when missing). */
    private static JsonArray page(List<JsonObject> rows, Map<String, String> p) {
        int page = Math.max(1, number(p.get("page"), 1));
        int num = Math.max(1, number(p.get("num"), 10));
        JsonArray out = new JsonArray();
        long from = (long) (page - 1) * num;
        for (long i = from; i < Math.min(rows.size(), from + num); i++) out.add(rows.get((int) i));
        return out;
    }

    private static int number(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static JsonObject listOf(JsonArray list) {
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }
}
