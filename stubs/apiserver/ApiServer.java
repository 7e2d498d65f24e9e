/*
 * Stand-in for the app's backend: the HTTP API behind Constant.HTTP_ROOT that ApiService calls, plus the pages,
 * images and videos the app opens there. JDK HttpServer + Gson only. Catalogue (grades, courses, chapters,
 * sections, banners, intro videos, app config, pay types, version) comes from data.json; users (with their
 * invitation codes and feedback), sessions, owned courses, addresses, deliveries, uploads and push tokens live
 * in memory. Billing never completes by itself: only a test's own call to grantCourse gives a user a course.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static volatile ApiServer current;

    private final HttpServer http;
    private final ExecutorService pool;
    private final JsonObject data;
    private final Map<Integer, String> grades = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> courses = new LinkedHashMap<>();
    /** Relative static paths (images, videos, the update package) the data names; each is served from a shipped file. */
    private final Set<String> files = new HashSet<>();
    private final byte[][] pngs = {resource("disc.png"), resource("square.png")};
    private final byte[] clip = resource("clip.mp4");

    private final List<User> users = new ArrayList<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, String> uploadTypes = new HashMap<>();
    private final Map<String, String> pushTokens = new HashMap<>();
    private final Map<String, Integer> pushUsers = new HashMap<>();
    private int seq = 1000;

    static class User {
        int id;
        String unionId, huaweiId, nickName, avatar, phone, invitationCode, boundCode;
        Integer gradeId;
        final List<Address> addresses = new ArrayList<>();
        final List<Owned> owned = new ArrayList<>();
        final List<Feedback> feedback = new ArrayList<>();
    }

    /** A feedback as FeedBackEntity reads it: the text and the uploaded picture URLs. */
    static class Feedback {
        String remark;
        String[] pics;
    }

    static class Address {
        int id, isDefault;
        String name, phone, province, city, area, address;

        String text() {
            return province + city + area + address + "，收件人：" + name + "，联系电话：" + phone;
        }
    }

    static class Owned {
        int courseId;
        /** Address text the workbook is sent to; null while waiting for an address. */
        String delivery;
    }

    /** A business failure (HTTP 200, envelope code) or an HTTP error (status != 200). */
    static class Fail extends RuntimeException {
        final int status, code;

        Fail(int status, int code, String msg) {
            super(msg);
            this.status = status;
            this.code = code;
        }
    }

    private ApiServer(int port) throws IOException {
        try (InputStreamReader in = new InputStreamReader(ApiServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        for (JsonElement g : data.getAsJsonArray("grades")) {
            grades.put(g.getAsJsonObject().get("id").getAsInt(), g.getAsJsonObject().get("name").getAsString());
        }
        for (JsonElement c : data.getAsJsonArray("courses")) {
            courses.put(c.getAsJsonObject().get("id").getAsInt(), c.getAsJsonObject());
        }
        collectFiles(data);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "apiserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 = a free port); it becomes the one the static test hooks act on. */
    public static ApiServer start(int port) {
        try {
            ApiServer server = new ApiServer(port);
            current = server;
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("ApiServer listening on http://localhost:" + server.getPort() + "/");
    }

    // ---- test-only hooks (not reachable over HTTP) ----

    /** Gives the user holding this session token the course without an order. */
    public static boolean grantCourse(String token, int courseId) {
        ApiServer s = current;
        if (s == null) return false;
        synchronized (s) {
            User u = s.sessions.get(token);
            return u != null && s.courses.containsKey(courseId) && s.grant(u, courseId);
        }
    }

    private boolean grant(User u, int courseId) {
        if (owns(u, courseId)) return false;
        Owned o = new Owned();
        o.courseId = courseId;
        u.owned.add(0, o);
        return true;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String base = "http://" + (ex.getRequestHeaders().getFirst("Host") != null
                    ? ex.getRequestHeaders().getFirst("Host") : "localhost:" + getPort()) + "/";
            byte[] body = readAll(ex.getRequestBody());
            if (serveStatic(ex, path, base)) return;
            Object result;
            int status = 200, code = 200;
            String msg = "success";
            try {
                result = api(path, new Req(ex, body, base));
            } catch (Fail f) {
                result = null;
                status = f.status;
                code = f.code;
                msg = f.getMessage();
            } catch (RuntimeException e) {
                result = null;
                status = code = 400;
                msg = "请求参数错误：" + e;
            }
            JsonObject envelope = new JsonObject();
            envelope.addProperty("code", code);
            envelope.addProperty("msg", msg);
            envelope.add("data", result == null ? JsonNull.INSTANCE : GSON.toJsonTree(result));
            send(ex, status, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private boolean serveStatic(HttpExchange ex, String path, String base) throws IOException {
        String html = null;
        if (path.equals("agreement") || path.equals("privacy") || path.equals("logoff")) {
            JsonArray page = data.getAsJsonObject("pages").getAsJsonArray(path);
            StringBuilder sb = new StringBuilder();
            for (int i = 1; i < page.size(); i++) sb.append("<p>").append(esc(page.get(i).getAsString())).append("</p>");
            html = html(page.get(0).getAsString(), sb.toString());
        } else if (path.matches("courseDetail/\\d+/\\d+")) {
            String[] p = path.split("/");
            JsonObject c = courses.get(Integer.valueOf(p[1]));
            html = c == null ? null : courseDetail(c, Long.parseLong(p[2]), base);
        }
        if (html != null) {
            send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else if (files.contains(path)) {
            boolean png = path.endsWith(".png");
            // no build of the app ships here: an update package (.apk) is served as some other file, which no signature check passes
            send(ex, 200, png ? "image/png" : path.endsWith(".apk") ? "application/vnd.android.package-archive" : "video/mp4",
                    png ? pngs[(path.hashCode() & 0x7fffffff) % pngs.length] : clip);
        } else {
            synchronized (this) {
                if (!uploads.containsKey(path)) return false;
                send(ex, 200, uploadTypes.get(path), uploads.get(path));
            }
        }
        return true;
    }

    private String courseDetail(JsonObject c, long stamp, String base) {
        StringBuilder sb = new StringBuilder();
        sb.append("<img src=\"").append(base).append(str(c, "cover")).append("\" style=\"width:100%\">");
        sb.append("<p>").append(esc(str(c, "subtitle"))).append("</p><p><b>¥").append(c.get("price").getAsString()).append("</b>");
        double discount = c.get("discount").getAsDouble();
        // 限时折扣从用户第一次打开详情（stamp，秒）起 72 小时有效
        long hoursLeft = (stamp + 72 * 3600 - System.currentTimeMillis() / 1000) / 3600;
        if (discount > 0 && hoursLeft > 0) {
            sb.append(" 限时").append(c.get("discount").getAsString()).append("折，还剩").append(hoursLeft).append("小时");
        }
        sb.append("</p><p>").append(esc(str(c, "detail"))).append("</p>");
        for (JsonElement ch : c.getAsJsonArray("chapters")) {
            sb.append("<h3>").append(esc(str(ch.getAsJsonObject(), "chapter"))).append("</h3><ul>");
            for (JsonElement s : ch.getAsJsonObject().getAsJsonArray("sections")) {
                sb.append("<li>").append(esc(str(s.getAsJsonObject(), "title")))
                        .append(s.getAsJsonObject().get("trySee").getAsInt() == 1 ? "（可试看）" : "").append("</li>");
            }
            sb.append("</ul>");
        }
        return html(str(c, "title"), sb.toString());
    }

    /** One request: query, body, base URL and the session behind header "token". */
    class Req {
        final HttpExchange ex;
        final byte[] body;
        final String base;
        final Map<String, String> query;

        Req(HttpExchange ex, byte[] body, String base) {
            this.ex = ex;
            this.body = body;
            this.base = base;
            this.query = params(ex.getRequestURI().getRawQuery());
        }

        String q(String name) {
            return query.get(name);
        }

        JsonObject json() {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        Map<String, String> form() {
            return params(new String(body, StandardCharsets.UTF_8));
        }

        User userOrNull() {
            String token = ex.getRequestHeaders().getFirst("token");
            return token == null ? null : sessions.get(token);
        }

        User user() {
            User u = userOrNull();
            if (u == null) throw new Fail(401, 401, "请先登录");
            return u;
        }

        /** The known grade id of header "gradeId", else the signed-in user's grade, else null. */
        Integer grade() {
            Integer g = gradeOf(ex.getRequestHeaders().getFirst("gradeId"));
            User u = userOrNull();
            return g != null ? g : u != null ? u.gradeId : null;
        }

        String abs(String relative) {
            return relative == null ? null : base + relative;
        }
    }

    private synchronized Object api(String path, Req r) {
        switch (path) {
            case "config/appConfigV2": {
                JsonObject config = data.getAsJsonObject("config"), advert = config.getAsJsonObject("advert");
                Map<String, Object> out = new LinkedHashMap<>(), ad = new LinkedHashMap<>();
                List<String> guide = new ArrayList<>();
                for (JsonElement g : config.getAsJsonArray("guide")) guide.add(r.abs(g.getAsString()));
                for (String key : new String[]{"openScreen", "popVideo"}) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("type", advert.getAsJsonObject(key).get("type").getAsInt());
                    item.put("value", r.abs(str(advert.getAsJsonObject(key), "value")));
                    ad.put(key, item);
                }
                out.put("guide", guide);
                out.put("advert", ad);
                out.put("grade", gradeList());
                return out;
            }
            case "config/grade":
                return gradeList();
            case "config/payType": {
                JsonObject types = data.getAsJsonObject("payTypes");
                String maker = r.q("maker") == null ? "" : r.q("maker").toLowerCase();
                return types.has(maker) ? types.get(maker) : types.get("default");
            }
            case "config/checkVersion": {
                JsonObject v = data.getAsJsonObject("version").deepCopy();
                v.addProperty("downloadUrl", r.abs(str(v, "downloadUrl")));
                return v;
            }
            case "auth/wxAuth":
                return auth(r, true);
            case "auth/huaweiAuth":
                return auth(r, false);
            case "course/course": {
                JsonObject req = r.json();
                JsonElement d = req.get("data");
                String keyword = d != null && d.isJsonObject() ? str(d.getAsJsonObject(), "keyword") : null;
                List<Object> list = new ArrayList<>();
                for (JsonObject c : courses.values()) {
                    if (keyword == null || keyword.trim().isEmpty()
                            || str(c, "title").contains(keyword.trim()) || str(c, "subtitle").contains(keyword.trim())) {
                        list.add(course(c, r));
                    }
                }
                return page(req, list);
            }
            case "course/courseChapter": {
                Integer grade = requireGrade(r);
                List<Object> list = new ArrayList<>();
                for (JsonObject c : coursesOf(grade)) {
                    for (JsonElement ch : c.getAsJsonArray("chapters")) {
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("courseId", c.get("id").getAsInt());
                        m.put("title", str(c, "title"));
                        m.put("chapter", str(ch.getAsJsonObject(), "chapter"));
                        list.add(m);
                    }
                }
                return list;
            }
            case "course/courseVideo": {
                Integer grade = r.grade();
                List<Object> list = new ArrayList<>();
                for (JsonObject c : grade == null ? courses.values() : coursesOf(grade)) list.addAll(videos(c, null, r));
                return page(r.json(), list);
            }
            case "course/courseVideoByCourseId":
            case "course/courseVideoByChapter": {
                JsonObject req = r.json();
                JsonObject c = courseOf(str(req, "course_id"));
                return videos(c, path.endsWith("Chapter") ? str(req, "chapter") : null, r);
            }
            case "course/courseBanner":
                return r.abs(str(courseOf(r.q("courseId")), "banner"));
            case "course/videoChapterByCourse": {
                JsonObject c = courseOf(r.q("courseId"));
                User u = r.userOrNull();
                boolean owned = u != null && owns(u, c.get("id").getAsInt());
                List<Object> list = new ArrayList<>();
                for (JsonElement chElement : c.getAsJsonArray("chapters")) {
                    JsonObject ch = chElement.getAsJsonObject();
                    List<Object> sub = new ArrayList<>();
                    for (JsonElement sElement : ch.getAsJsonArray("sections")) {
                        JsonObject s = sElement.getAsJsonObject();
                        int trySee = s.get("trySee").getAsInt();
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("id", s.get("id").getAsInt());
                        m.put("title", str(s, "title"));
                        m.put("chapter", str(ch, "chapter"));
                        // 未购买时只给出试看小节的视频地址
                        m.put("video_url", owned || trySee == 1 ? r.abs(str(s, "videoUrl")) : null);
                        m.put("is_try_see", trySee);
                        sub.add(m);
                    }
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("chapter", str(ch, "chapter"));
                    m.put("sub", sub);
                    list.add(m);
                }
                return list;
            }
            case "course/checkPay":
                return owns(r.user(), courseOf(r.q("courseId")).get("id").getAsInt()) ? 1 : 0;
            case "course/checkPayByGrade": {
                User u = r.user();
                Integer grade = r.grade();
                int paid = 0;
                for (Owned o : u.owned) {
                    if (grade != null && grade == courses.get(o.courseId).get("gradeId").getAsInt()) paid = 1;
                }
                return paid;
            }
            case "course/recommend": {
                Integer grade = gradeOf(r.q("gradeId"));
                grade = grade != null ? grade : requireGrade(r);
                List<JsonObject> list = coursesOf(grade);
                if (list.isEmpty()) throw new Fail(200, 1, "该年级暂无课程");
                return course(list.get(0), r);
            }
            case "course/courseById":
                return course(courseOf(r.q("courseId")), r);
            case "homeIn/index": {
                Integer grade = r.grade();
                List<Object> list = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("homeIn")) {
                    JsonObject h = e.getAsJsonObject();
                    int g = h.get("gradeId").getAsInt();
                    if (g == 0 || grade != null && g == grade) {
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("title", str(h, "title"));
                        m.put("content", r.abs(str(h, "content")));
                        m.put("videoUrl", r.abs(str(h, "videoUrl")));
                        list.add(m);
                    }
                }
                return list;
            }
            case "order/createWx":
            case "order/createHuawei": {
                User u = r.user();
                JsonObject req = r.json();
                JsonObject c = courseOf(str(req, "courseId"));
                if (owns(u, c.get("id").getAsInt())) throw new Fail(200, 2, "您已购买该课程");
                String orderId = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++seq);
                return path.endsWith("Wx") ? wxPay(orderId) : orderId;
            }
            case "userCourse/course": {
                User u = r.user();
                Integer grade = r.grade();
                List<Object> list = new ArrayList<>();
                for (Owned o : u.owned) {
                    JsonObject c = courses.get(o.courseId);
                    if (grade == null || grade == c.get("gradeId").getAsInt()) {
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("courseId", o.courseId);
                        m.put("course", course(c, r));
                        list.add(m);
                    }
                }
                return page(r.json(), list);
            }
            case "userCourse/checkDelivery": {
                int waiting = 0;
                for (Owned o : r.user().owned) if (o.delivery == null) waiting++;
                return waiting;
            }
            case "userCourse/delivery": {
                User u = r.user();
                String address = str(r.json(), "address");
                if (address == null || address.trim().isEmpty()) throw new Fail(200, 1, "请选择收件地址");
                return String.valueOf(deliver(u, address));
            }
            case "address/list": {
                User u = r.user();
                List<Object> list = new ArrayList<>();
                for (Address a : u.addresses) if (a.isDefault == 1) list.add(a);
                for (Address a : u.addresses) if (a.isDefault != 1) list.add(a);
                return page(r.json(), list);
            }
            case "address/create": {
                User u = r.user();
                Address in = GSON.fromJson(r.json(), Address.class);
                if (isEmpty(in.name) || isEmpty(in.phone) || isEmpty(in.province) || isEmpty(in.address)) {
                    throw new Fail(200, 1, "请填写完整的收件信息");
                }
                Address a = in.id == 0 ? null : addressOf(u, String.valueOf(in.id));
                if (a == null) {
                    a = in;
                    a.id = ++seq;
                    u.addresses.add(0, a);
                } else {
                    a.name = in.name;
                    a.phone = in.phone;
                    a.province = in.province;
                    a.city = in.city;
                    a.area = in.area;
                    a.address = in.address;
                }
                if (in.isDefault == 1 || defaultAddress(u) == null || defaultAddress(u) == a) makeDefault(u, a);
                // 提交成功，马上安排发货：待发货的练习册寄往这个地址
                deliver(u, a.text());
                return String.valueOf(a.id);
            }
            case "address/delete": {
                User u = r.user();
                Address a = addressOf(u, r.q("id"));
                u.addresses.remove(a);
                if (a.isDefault == 1 && !u.addresses.isEmpty()) makeDefault(u, u.addresses.get(0));
                return String.valueOf(a.id);
            }
            case "address/myAddress":
                return defaultAddress(r.user());
            case "user/setGrade": {
                User u = r.user();
                Integer grade = gradeOf(r.q("gradeId"));
                if (grade == null) throw new Fail(200, 1, "年级不存在");
                u.gradeId = grade;
                return grades.get(grade);
            }
            case "user/setHwPushToken": {
                Map<String, String> form = r.form();
                if (isEmpty(form.get("device")) || isEmpty(form.get("token"))) throw new Fail(200, 1, "缺少设备或推送令牌");
                pushTokens.put(form.get("device"), form.get("token"));
                User u = r.userOrNull();
                if (u != null) pushUsers.put(form.get("device"), u.id);
                return form.get("token");
            }
            case "user/checkHwPushToken":
                return pushTokens.get(r.q("device"));
            case "user/updateHwPush": {
                User u = r.user();
                String device = r.form().get("device");
                if (!pushTokens.containsKey(device)) throw new Fail(200, 1, "该设备未登记推送令牌");
                pushUsers.put(device, u.id);
                return pushTokens.get(device);
            }
            case "user/bindInvitation": {
                User u = r.user();
                String code = str(r.json(), "invitationCode");
                User inviter = null;
                for (User each : users) if (code != null && code.trim().equalsIgnoreCase(each.invitationCode)) inviter = each;
                if (inviter == null) throw new Fail(200, 1, "邀请码不存在");
                if (inviter == u) throw new Fail(200, 1, "不能绑定自己的邀请码");
                if (u.boundCode != null) throw new Fail(200, 1, "您已绑定过邀请码");
                u.boundCode = inviter.invitationCode;
                return u.boundCode;
            }
            case "feedback/create": {
                User u = r.user();
                JsonObject req = r.json();
                if (isEmpty(str(req, "remark"))) throw new Fail(200, 1, "请输入反馈内容");
                Feedback f = new Feedback();
                f.remark = str(req, "remark");
                f.pics = isEmpty(str(req, "bookPic")) ? new String[0] : str(req, "bookPic").split(",");
                u.feedback.add(0, f);
                return String.valueOf(u.feedback.size());
            }
            case "feedback/list":
                return page(r.json(), new ArrayList<>(r.user().feedback));
            case "file/upload":
                return upload(r);
            default:
                throw new Fail(404, 404, "接口不存在：" + path);
        }
    }

    private Object auth(Req r, boolean wx) {
        JsonObject req = wx ? null : r.json();
        String key = wx ? r.q("code") : str(req, "huaweiId");
        if (isEmpty(key)) throw new Fail(200, 1, wx ? "缺少授权code" : "缺少华为帐号");
        User u = null;
        for (User each : users) {
            if (key.equals(wx ? each.unionId : each.huaweiId)) u = each;
        }
        if (u == null) {
            u = new User();
            u.id = ++seq;
            u.unionId = wx ? key : null;
            u.huaweiId = wx ? null : key;
            u.nickName = (wx ? "微信用户" : "华为用户") + u.id;
            u.invitationCode = invitationCode();
            users.add(u);
        }
        if (!wx) {
            u.nickName = isEmpty(str(req, "nickName")) ? u.nickName : str(req, "nickName");
            u.avatar = isEmpty(str(req, "avatar")) ? u.avatar : str(req, "avatar");
            u.phone = isEmpty(str(req, "phone")) ? u.phone : str(req, "phone");
        }
        if (u.gradeId == null) u.gradeId = gradeOf(r.ex.getRequestHeaders().getFirst("gradeId"));
        String token = hex(16);
        sessions.put(token, u);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("phone", u.phone);
        m.put("union_id", u.unionId);
        m.put("nick_name", u.nickName);
        m.put("grade_id", u.gradeId);
        m.put("avatar", u.avatar);
        m.put("token", token);
        m.put("invitation_code", u.invitationCode);
        return m;
    }

    /** Six letters and digits that no other user's code has. */
    private String invitationCode() {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) code.append(chars.charAt(RANDOM.nextInt(chars.length())));
            boolean taken = false;
            for (User each : users) taken |= code.toString().equals(each.invitationCode);
            if (!taken) return code.toString();
        }
    }

    /** WeChat APP pay parameters for the order, signed like WeChat's v2 API (MD5 over the sorted fields + key). */
    private Object wxPay(String orderId) {
        JsonObject wx = data.getAsJsonObject("wxPay");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("appId", str(wx, "appId"));
        m.put("nonceStr", hex(16));
        m.put("prepayId", orderId);
        m.put("partnerId", str(wx, "partnerId"));
        m.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        String signed = "appid=" + m.get("appId") + "&noncestr=" + m.get("nonceStr") + "&package=Sign=WXPay&partnerid="
                + m.get("partnerId") + "&prepayid=" + orderId + "&timestamp=" + m.get("timeStamp") + "&key=" + str(wx, "apiKey");
        try {
            StringBuilder sign = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8))) {
                sign.append(String.format("%02X", b));
            }
            m.put("paySign", sign.toString());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return m;
    }

    private Object upload(Req r) {
        r.user();
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(r.ex.getRequestHeaders().getFirst("Content-Type")));
        if (!boundary.find()) throw new Fail(200, 1, "请使用multipart上传");
        // ISO-8859-1 maps bytes to chars one to one, so the file bytes survive the split
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote("--" + boundary.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0 || !part.substring(0, split).contains("name=\"cover\"")) continue;
            String head = part.substring(0, split);
            Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            Matcher type = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
            String key = "upload/" + (++seq) + "/" + (name.find() ? name.group(1) : "file").replaceAll("[^A-Za-z0-9._-]", "_");
            uploads.put(key, part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            uploadTypes.put(key, type.find() ? type.group(1) : "application/octet-stream");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("coverUrl", r.abs(key));
            return m;
        }
        throw new Fail(200, 1, "缺少文件cover");
    }

    // ---- data helpers ----

    private List<Object> gradeList() {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, String> g : grades.entrySet()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("grade", g.getKey());
            m.put("gradeName", g.getValue());
            list.add(m);
        }
        return list;
    }

    private Integer gradeOf(String id) {
        try {
            return id != null && grades.containsKey(Integer.valueOf(id.trim())) ? Integer.valueOf(id.trim()) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private Integer requireGrade(Req r) {
        Integer grade = r.grade();
        if (grade == null) throw new Fail(200, 1, "请先选择年级");
        return grade;
    }

    private List<JsonObject> coursesOf(int grade) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : courses.values()) if (c.get("gradeId").getAsInt() == grade) list.add(c);
        return list;
    }

    private JsonObject courseOf(String id) {
        JsonObject c = id == null || !id.trim().matches("\\d+") ? null : courses.get(Integer.valueOf(id.trim()));
        if (c == null) throw new Fail(200, 1, "课程不存在");
        return c;
    }

    private Map<String, Object> course(JsonObject c, Req r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.get("id").getAsInt());
        m.put("title", str(c, "title"));
        m.put("subtitle", str(c, "subtitle"));
        m.put("cover", r.abs(str(c, "cover")));
        m.put("price", c.get("price").getAsDouble());
        m.put("discount", c.get("discount").getAsDouble());
        return m;
    }

    /** The course's sections (of one chapter if given) as VideoEntity: id, courseId, cover, videoUrl. */
    private List<Object> videos(JsonObject c, String chapter, Req r) {
        List<Object> list = new ArrayList<>();
        for (JsonElement ch : c.getAsJsonArray("chapters")) {
            if (chapter != null && !chapter.equals(str(ch.getAsJsonObject(), "chapter"))) continue;
            for (JsonElement s : ch.getAsJsonObject().getAsJsonArray("sections")) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", s.getAsJsonObject().get("id").getAsInt());
                m.put("courseId", c.get("id").getAsInt());
                m.put("cover", r.abs(str(s.getAsJsonObject(), "cover")));
                m.put("videoUrl", r.abs(str(s.getAsJsonObject(), "videoUrl")));
                list.add(m);
            }
        }
        return list;
    }

    private boolean owns(User u, int courseId) {
        for (Owned o : u.owned) if (o.courseId == courseId) return true;
        return false;
    }

    /** Sends every paid course still waiting for an address to this one; returns how many. */
    private int deliver(User u, String address) {
        int n = 0;
        for (Owned o : u.owned) {
            if (o.delivery == null) {
                o.delivery = address;
                n++;
            }
        }
        return n;
    }

    private Address addressOf(User u, String id) {
        for (Address a : u.addresses) if (String.valueOf(a.id).equals(id)) return a;
        throw new Fail(200, 1, "地址不存在");
    }

    private Address defaultAddress(User u) {
        for (Address a : u.addresses) if (a.isDefault == 1) return a;
        return null;
    }

    private void makeDefault(User u, Address a) {
        for (Address each : u.addresses) each.isDefault = each == a ? 1 : 0;
    }

    private static Map<String, Object> page(JsonObject req, List<Object> all) {
        int page = req.has("page") && !req.get("page").isJsonNull() ? Math.max(1, req.get("page").getAsInt()) : 1;
        int size = req.has("pageSize") && !req.get("pageSize").isJsonNull() ? req.get("pageSize").getAsInt() : 0;
        size = size > 0 ? size : 20;
        int from = Math.min(all.size(), (page - 1) * size);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("page", page);
        m.put("total", all.size());
        m.put("list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        return m;
    }

    private void collectFiles(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) collectFiles(entry.getValue());
        } else if (e.isJsonArray()) {
            for (JsonElement each : e.getAsJsonArray()) collectFiles(each);
        } else if (e.isJsonPrimitive() && e.getAsString().startsWith("static/") && e.getAsString().matches(".*\\.(png|mp4|apk)")) {
            files.add(e.getAsString());
        }
    }

    // ---- small utilities ----

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? null : o.get(key).getAsString();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte each : b) sb.append(String.format("%02x", each));
        return sb.toString();
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            try {
                map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return map;
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + esc(title) + "</title></head><body><h2>" + esc(title) + "</h2>" + body + "</body></html>";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static byte[] resource(String name) {
        try (InputStream in = ApiServer.class.getResourceAsStream(name)) {
            return readAll(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
