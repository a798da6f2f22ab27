/*
 * Stand-in for the app maker's backend server (can't be had): the /api/v1 endpoints that the app's
 * services call, served on loopback only with the JDK's HttpServer. Accounts by phone and SMS code
 * (the code is printed to this server's output, its stand-in for SMS), nickname, avatar, delete,
 * the reward ad's hour of VIP, feedback; products and configuration from products.json and
 * configuration.json beside this class, and the agreement pages from pages/ (all read from the
 * class path). Billing and WeChat/QQ sign-in are not rebuilt: those endpoints answer an error.
 * State lives in memory, one run at a time.
 * Every answer is the app's envelope {"code","msg","data"}; code 0 always carries data.
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class BackendServer {

    private static final String ACCOUNT = "/api/v1/account/pub/";
    private static final long CODE_LIFE = 5 * 60_000L;
    private static final long HOUR = 60 * 60_000L;
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    /** The app's Account as it travels; the password stays on the server. */
    static final class Account {
        String id;
        transient String password;
        String nickName;
        String avatar;
        String phoneNumber;
        String openIdQQ;
        String openIdWechat;
        int memberStatus;
        Long memberExpirationTime;
        long createTime;
    }

    private record Code(String value, long expires) {}

    /** Thrown for a refused request: answered with code 1 and the message. */
    private static final class Refused extends RuntimeException {
        Refused(String message) { super(message); }
    }

    private static HttpServer server;
    private static Path avatarDir;
    private static final Map<String, Account> accounts = new HashMap<>();
    private static final Map<String, Code> codes = new HashMap<>();
    private static final List<Map<String, String>> feedback = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8808);
        System.out.println("listening on http://127.0.0.1:" + port);
    }

    /** Starts with empty state on 127.0.0.1 (port 0 picks a free one); returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        accounts.clear();
        codes.clear();
        feedback.clear();
        avatarDir = Files.createTempDirectory("standin-avatars");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", BackendServer::exchange);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** For tests only (billing is not rebuilt): marks the account paid, a membership with no end. */
    public static synchronized void markPaid(String id) {
        Account a = account(id);
        a.memberStatus = 1;
        a.memberExpirationTime = null;
    }

    /** For tests only: gives the account a password for the password login. */
    public static synchronized void setPassword(String id, String password) {
        account(id).password = password;
    }

    /** The last code "texted" to the phone, as printed, or null: a test's look at the inbox. */
    public static synchronized String sentCode(String phone) {
        Code c = codes.get(phone);
        return c == null ? null : c.value();
    }

    /** Feedback kept so far, each with content, contact and time. */
    public static synchronized List<Map<String, String>> feedback() {
        return new ArrayList<>(feedback);
    }

    private static void exchange(HttpExchange ex) throws IOException {
        try (ex) {
            try {
                serve(ex);
            } catch (RuntimeException e) {
                e.printStackTrace();
                ex.sendResponseHeaders(500, -1);
            }
        }
    }

    private static void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/avatar/")) {
            Path file = avatarDir.resolve(path.substring(8)).normalize();
            if (!file.getParent().equals(avatarDir) || !Files.isRegularFile(file)) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            send(ex, 200, "application/octet-stream", Files.readAllBytes(file));
            return;
        }
        if (path.startsWith("/pages/")) {
            String name = path.substring(7);
            try (InputStream in = name.matches("[a-z_]+\\.html") ? BackendServer.class.getResourceAsStream("pages/" + name) : null) {
                if (in == null) {
                    ex.sendResponseHeaders(404, -1);
                    return;
                }
                send(ex, 200, "text/html; charset=utf-8", in.readAllBytes());
            }
            return;
        }
        Map<String, String> p = form(ex.getRequestURI().getRawQuery());
        Map<String, byte[]> files = new HashMap<>();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = ex.getRequestBody().readAllBytes();
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            p.putAll(form(new String(body, UTF_8)));
        } else if (type != null && type.startsWith("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9), p, files);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        try {
            Object data = answer(path, p, files, ex.getRequestHeaders().getFirst("packageName"),
                    ex.getRequestHeaders().getFirst("Host"));
            if (data == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            answer.put("code", 0);
            answer.put("msg", "成功");
            answer.put("data", data);
        } catch (Refused e) {
            answer.put("code", 1);
            answer.put("msg", e.getMessage());
            answer.put("data", null);
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(UTF_8));
    }

    /** The data of a successful answer, or null for an unknown path; a refusal throws Refused. */
    private static synchronized Object answer(String path, Map<String, String> p, Map<String, byte[]> files,
                                              String packageName, String host) throws IOException {
        switch (path) {
            case ACCOUNT + "verificationCode": {
                String phone = p.get("phoneNumber");
                if (phone == null || !phone.matches("1\\d{10}")) throw new Refused("手机号格式不正确");
                String code = String.format("%06d", RANDOM.nextInt(1_000_000));
                codes.put(phone, new Code(code, System.currentTimeMillis() + CODE_LIFE));
                System.out.println("SMS to " + phone + ": verification code " + code + " (valid 5 minutes)");
                return "验证码已发送";
            }
            case ACCOUNT + "login/phone": {
                String phone = p.get("phoneNumber");
                Account a = byPhone(phone);
                if (p.get("verificationCode") != null) {
                    checkCode(phone, p.get("verificationCode"));
                    if (a == null) {
                        a = new Account();
                        a.id = UUID.randomUUID().toString().replace("-", "");
                        a.phoneNumber = phone;
                        a.createTime = System.currentTimeMillis();
                        accounts.put(a.id, a);
                    }
                    return a;
                }
                if (p.get("password") == null) throw new Refused("请输入验证码或密码");
                if (a == null || a.password == null || !a.password.equals(p.get("password"))) {
                    throw new Refused("手机号或密码错误");
                }
                return a;
            }
            case ACCOUNT + "bind/phone": {
                Account a = account(p.get("id"));
                checkCode(p.get("phoneNumber"), p.get("verificationCode"));
                Account other = byPhone(p.get("phoneNumber"));
                if (other != null && other != a) throw new Refused("该手机号已绑定其他账号");
                a.phoneNumber = p.get("phoneNumber");
                return a;
            }
            case ACCOUNT + "by/id":
                return account(p.get("id"));
            case ACCOUNT + "update/nickName": {
                Account a = account(p.get("id"));
                String nickName = p.get("nickName");
                if (nickName == null || nickName.isBlank()) throw new Refused("昵称不能为空");
                a.nickName = nickName;
                return a;
            }
            case ACCOUNT + "update/avatar": {
                Account a = account(p.get("id"));
                byte[] file = files.get("file");
                if (file == null || file.length == 0) throw new Refused("请选择头像图片");
                String original = p.get("file");
                String name = a.id + "-" + System.nanoTime()
                        + (original != null && original.matches(".*\\.[A-Za-z0-9]{1,5}") ? original.substring(original.lastIndexOf('.')) : "");
                Files.write(avatarDir.resolve(name), file);
                a.avatar = "http://" + (host != null ? host : "127.0.0.1:" + server.getAddress().getPort()) + "/avatar/" + name;
                return a;
            }
            case ACCOUNT + "update/memberInfo": {
                // The reward ad's hour of VIP: one hour more, counted from now or from a later end.
                Account a = account(p.get("id"));
                if (a.memberStatus == 1 && a.memberExpirationTime == null) return a;
                long now = System.currentTimeMillis();
                long from = a.memberExpirationTime != null && a.memberExpirationTime > now ? a.memberExpirationTime : now;
                a.memberExpirationTime = from + HOUR;
                a.memberStatus = 1;
                return a;
            }
            case ACCOUNT + "eliminate":
                accounts.remove(account(p.get("id")).id);
                return true;
            case ACCOUNT + "login/wechat":
            case ACCOUNT + "bind/wechat":
                throw new Refused("微信登录暂不可用");
            case ACCOUNT + "login/qq":
            case ACCOUNT + "bind/qq":
                throw new Refused("QQ登录暂不可用");
            case "/api/v1/product/pub/all":
                return data("products.json");
            case "/api/v1/configuration/pub/by/packageName":
                for (JsonElement c : data("configuration.json").getAsJsonArray()) {
                    if (c.getAsJsonObject().get("packageName").getAsString().equals(packageName)) return c;
                }
                throw new Refused("未找到应用配置：" + packageName);
            case "/api/v1/product/pub/pay/order/create/alipay":
            case "/api/v1/product/pub/pay/order/create/wechat":
                throw new Refused("支付暂不可用，订单未支付");
            case "/api/v1/feedback/pub/add": {
                String content = p.get("content");
                if (content == null || content.isBlank()) throw new Refused("反馈内容不能为空");
                Map<String, String> f = new LinkedHashMap<>();
                f.put("content", content);
                f.put("contact", p.get("contact"));
                f.put("time", String.valueOf(System.currentTimeMillis()));
                feedback.add(f);
                System.out.println("feedback: " + f);
                return true;
            }
            default:
                return null;
        }
    }

    /** The account with this id, its membership ended once its end time has passed. */
    private static Account account(String id) {
        Account a = id == null ? null : accounts.get(id);
        if (a == null) throw new Refused("用户不存在");
        if (a.memberStatus == 1 && a.memberExpirationTime != null && a.memberExpirationTime < System.currentTimeMillis()) {
            a.memberStatus = 0;
        }
        return a;
    }

    private static Account byPhone(String phone) {
        for (Account a : accounts.values()) {
            if (phone != null && phone.equals(a.phoneNumber)) return account(a.id);
        }
        return null;
    }

    /** A code is good once, for its phone, until it expires. */
    private static void checkCode(String phone, String code) {
        Code c = codes.get(phone);
        if (c == null || !c.value().equals(code)) throw new Refused("验证码错误");
        codes.remove(phone);
        if (c.expires() < System.currentTimeMillis()) throw new Refused("验证码已过期");
    }

    private static JsonElement data(String name) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream(name)) {
            if (in == null) throw new IllegalStateException("data file not on the class path: " + name);
            return JsonParser.parseReader(new InputStreamReader(in, UTF_8));
        }
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> map = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return map;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) map.put(URLDecoder.decode(pair, UTF_8), "");
            else map.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
        return map;
    }

    /** Fields go to fields; a file part goes to files and its file name to fields. */
    private static void multipart(byte[] body, String boundary, Map<String, String> fields, Map<String, byte[]> files) {
        byte[] delimiter = ("\r\n--" + boundary).getBytes(ISO_8859_1);
        int start = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0);
        while (start >= 0) {
            int partStart = start + delimiter.length - 2;
            if (partStart + 1 >= body.length || body[partStart] == '-') return;
            partStart += 2;
            int end = indexOf(body, delimiter, partStart);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(ISO_8859_1), partStart);
            if (end < 0 || headEnd < 0 || headEnd > end) return;
            String head = new String(body, partStart, headEnd - partStart, UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, end);
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            if (fileName != null) {
                files.put(name, content);
                fields.put(name, fileName);
            } else {
                fields.put(name, new String(content, UTF_8));
            }
            start = end + 2;
        }
    }

    private static String attribute(String head, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }
}
