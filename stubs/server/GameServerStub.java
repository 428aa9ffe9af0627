// Stand-in for the game's backend server (not part of this project, not rebuilt): a small HTTP
// server on 127.0.0.1 that answers the requests app.net.callbacks.ApiClient sends, with the app's own
// JSON library and request codec.
//
// Protocol (as the client builds it): GET or POST <base>?<encoded>, where <encoded> is
// helpers.DownloadLogger.encode(JSON) = URL-safe Base64 of UTF-8, no padding; the reply body is a
// JSON object encoded the same way. Acts answered, each only from what the request carries and what
// this server has recorded from earlier requests (it grants nothing by itself: coins and VIP time
// start at 0 and no act raises them):
//   login    -> user (created on first login when userid is empty or unknown) and the config's
//               "login" object: its fields at the top level, the flat dynamic_cfg as "cfg", itself as "data"
//   ergsi    -> recharge (shop) info from the config
//   order    -> creates an order for userid + product_id          (act name chosen by this stand-in)
//   ggpr     -> purchase verification: errcode 0 only for an order this server created for the same
//               user, with a non-empty token, not verified before; the reply carries the order only
//   usecoin  -> spends "coin" from the user's recorded balance     (act name chosen by this stand-in)
//   finduser -> the recorded user for "find_userid" (or userid)   (act name chosen by this stand-in)
//   adids    -> accepts the device's ad ids (app.bridge.JSbridgeActivity.sendAdIds)
// Use: new GameServerStub().start(); ApiClient.baseUrl = server.baseUrl(); ... server.stop();
// or: java -cp <classes> server.GameServerStub [port] [config.json]   (prints the base address)
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

import helpers.DownloadLogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class GameServerStub {
    /** Default config: login "data" object, recharge list and currency symbol. */
    public static final String DEFAULT_CONFIG = "{\"login\":{\"is_show\":true,\"cfg\":{\"dynamic_cfg\":{}},"
            + "\"navigate_list\":[],\"inter_navigate_list\":[]},\"recharge\":[],\"symbol\":\"$\"}";

    private final Map<String, Object> config;
    private final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    private final AtomicLong ids = new AtomicLong(100000);
    /** Every decoded request, in order of arrival (for tests). */
    public final List<Map<String, Object>> requests = Collections.synchronizedList(new ArrayList<>());
    private HttpServer http;

    public GameServerStub() {
        this(DEFAULT_CONFIG);
    }

    /** config: JSON object with "login" (the login reply's "data"), "recharge" (array), "symbol". */
    public GameServerStub(String config) {
        this.config = JSON.parseObject(config);
    }

    /** Starts on a free loopback port. */
    public synchronized GameServerStub start() throws IOException {
        return start(0);
    }

    public synchronized GameServerStub start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Value for ApiClient.baseUrl / -Dapi.base (the encoded query is appended to it). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }


    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String body;
        try {
            String encoded = ex.getRequestURI().getRawQuery();
            if (encoded == null || encoded.isEmpty()) {
                encoded = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            }
            Object req = JSON.parse(DownloadLogger.decode(encoded));
            if (!(req instanceof Map)) {
                throw new IllegalArgumentException("request is not a JSON object");
            }
            @SuppressWarnings("unchecked")
            Map<String, Object> request = (Map<String, Object>) req;
            Map<String, Object> reply;
            synchronized (this) {
                requests.add(request);
                reply = answer(request);
            }
            body = DownloadLogger.encode(JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect));
        } catch (RuntimeException e) {
            status = 400;
            body = "bad request: " + e.getMessage();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Map<String, Object> answer(Map<String, Object> request) {
        String act = str(request.get("act"));
        switch (act) {
            case "login":
                return login(request);
            case "ergsi": {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("recharge", config.get("recharge"));
                data.put("symbol", config.get("symbol"));
                data.put("mydata_version", request.get("mydata_version"));
                return ok("data", data);
            }
            case "order":
                return createOrder(request);
            case "ggpr":
                return verifyPurchase(request);
            case "usecoin":
                return useCoin(request);
            case "adids":
                // The ad ids are only recorded (see requests); nothing is answered from them.
                return ok();
            case "finduser": {
                String id = request.containsKey("find_userid") ? str(request.get("find_userid"))
                        : str(request.get("userid"));
                Map<String, Object> user = users.get(id);
                if (user == null) {
                    return error("user not found");
                }
                return ok("userid", id, "vip_endtime", user.get("vip_endtime"), "coin", user.get("coin"));
            }
            default:
                return error("unknown act: " + act);
        }
    }

    private Map<String, Object> login(Map<String, Object> request) {
        String id = str(request.get("userid"));
        Map<String, Object> user = users.get(id);
        if (user == null) {
            if (id.isEmpty()) {
                id = String.valueOf(ids.incrementAndGet());
            }
            user = new LinkedHashMap<>();
            user.put("coin", 0L);
            user.put("vip_endtime", 0L);
            user.put("extra_data", new LinkedHashMap<String, Object>());
            users.put(id, user);
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> login = (Map<String, Object>) config.getOrDefault("login", new LinkedHashMap<>());
        @SuppressWarnings("unchecked")
        Map<String, Object> cfg = (Map<String, Object>) login.get("cfg");
        // The client reads the login object's fields (cdn_domain, erge_*, ...) and the flat ad config
        // (cfg's dynamic_cfg when it has one) as "cfg" at the top level, and caches data.cfg.dynamic_cfg.
        Map<String, Object> reply = new LinkedHashMap<>(login);
        reply.put("cfg", cfg != null && cfg.containsKey("dynamic_cfg") ? cfg.get("dynamic_cfg") : cfg);
        reply.putAll(ok("userid", id, "coin", user.get("coin"), "vip_endtime", user.get("vip_endtime"),
                "extra_data", user.get("extra_data"), "data", login));
        return reply;
    }

    private Map<String, Object> createOrder(Map<String, Object> request) {
        String userId = str(request.get("userid"));
        String product = str(request.get("product_id"));
        if (!users.containsKey(userId) || product.isEmpty()) {
            return error(product.isEmpty() ? "missing product_id" : "unknown user");
        }
        String orderId = "order" + ids.incrementAndGet();
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("userid", userId);
        order.put("product_id", product);
        order.put("verified", Boolean.FALSE);
        orders.put(orderId, order);
        return ok("order_id", orderId, "product_id", product);
    }

    private Map<String, Object> verifyPurchase(Map<String, Object> request) {
        String orderId = str(request.get("order_id"));
        Map<String, Object> order = orders.get(orderId);
        if (order == null || !order.get("userid").equals(str(request.get("userid")))) {
            return error("unknown order");
        }
        if (str(request.get("token")).isEmpty()) {
            return error("missing purchase token");
        }
        if (Boolean.TRUE.equals(order.get("verified"))) {
            return error("order already verified");
        }
        order.put("verified", Boolean.TRUE);
        return ok("order_id", orderId, "product_id", order.get("product_id"), "userid", order.get("userid"));
    }

    private Map<String, Object> useCoin(Map<String, Object> request) {
        Map<String, Object> user = users.get(str(request.get("userid")));
        if (user == null) {
            return error("unknown user");
        }
        long have = ((Number) user.get("coin")).longValue();
        long use = request.get("coin") instanceof Number ? ((Number) request.get("coin")).longValue() : -1;
        if (use < 0 || use > have) {
            Map<String, Object> reply = error("not enough coin");
            reply.put("coin", have);
            return reply;
        }
        user.put("coin", have - use);
        return ok("coin", have - use);
    }

    private static Map<String, Object> ok(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("errcode", 0L);
        m.put("errmsg", "");
        for (int i = 0; i < pairs.length; i += 2) {
            m.put((String) pairs[i], pairs[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> error(String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("errcode", 1L);
        m.put("errmsg", msg);
        return m;
    }

    private static String str(Object o) {
        return o == null ? "" : o.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        String config = args.length > 1
                ? new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8) : DEFAULT_CONFIG;
        GameServerStub server = new GameServerStub(config).start(port);
        System.out.println("GameServerStub listening: " + server.baseUrl() + "  (use -Dapi.base=" + server.baseUrl() + ")");
    }
}
