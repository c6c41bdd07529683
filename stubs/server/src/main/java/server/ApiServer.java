/*
 * Stand-in for the platform's API server (stubs/server), on the JDK's com.sun.net.httpserver.
 * It answers the paths that the app's screens call, in the envelope that the app's
 * Common_Base_HttpRequest_Implement reads: {"code": "1" | other, "msg": ..., "data": ...}.
 * State lives in memory (Store), seeded at start from seed.json. It listens on 127.0.0.1 at a free
 * port; the app reaches it through the JVM's HTTP proxy setting (http.proxyHost/http.proxyPort),
 * so the host names in the app stay as they are: a request arrives with its absolute URL and the
 * server answers by path (double slashes collapsed). Image paths (.png/.jpg) get a small
 * placeholder picture. A session cookie (JSESSIONID), set for the hosts' parent domain when a
 * user signs in, ties later requests on any of the platform's hosts to the signed-in user.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class ApiServer {
    /** The app's AES key placeholder for passwords it sends; a setting (-Dserver.aesKey) may change it. */
    public static final String AES_KEY = System.getProperty("server.aesKey", "AES_KEY_PLACEHOLDER");

    public final Store store = new Store();
    private final Map<String, Api> apis = new ConcurrentHashMap<>();
    private HttpServer http;

    public ApiServer() {
        store.load(seed());
        HomeApi.register(this);
        AccountApi.register(this);
        MoneyApi.register(this);
        CreditVipApi.register(this);
        ChildUserApi.register(this);
        ChildMoneyApi.register(this);
        ChildTenderApi.register(this);
        TenderApi.register(this);
        ServiceApi.register(this);
        WebPayApi.register(this);
    }

    /** Registers a handler for a path such as "/user/new/doLogin.html". */
    public void on(String path, Api api) {
        if (apis.put(normalize(path), api) != null) {
            throw new IllegalStateException("two handlers for " + path);
        }
    }

    public static Map<String, Object> ok(Object data) {
        return envelope("1", "操作成功", data);
    }

    public static Map<String, Object> fail(String msg) {
        return envelope("0", msg, null);
    }

    public static Map<String, Object> envelope(String code, String msg, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("data", data);
        return answer;
    }

    /** Answers "please sign in" when the session has no user (null when it has one). */
    public static Map<String, Object> needLogin(Request request) {
        return request.user() == null ? envelope("99", "请先登录", null) : null;
    }

    /** A handler for a signed-in user ("please sign in" otherwise). */
    abstract static class UserApi implements Api {
        @Override
        public final Map<String, Object> handle(Request request) {
            Map<String, Object> login = needLogin(request);
            return login != null ? login : handle(request, request.user());
        }

        abstract Map<String, Object> handle(Request request, Store.User user);
    }

    /** The records whose field equals value. */
    public static List<Map<String, Object>> where(List<Map<String, Object>> records, String field, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> record : records) {
            if (value.equals(String.valueOf(record.get(field)))) {
                out.add(record);
            }
        }
        return out;
    }

    /** One page (1-based) of records; size from the request's paramInt, pageSize or size (default 10). */
    public static List<Map<String, Object>> page(List<Map<String, Object>> records, Request request) {
        int size = request.intParam("paramInt", request.intParam("pageSize", request.intParam("size", 10)));
        int page = Math.max(1, request.intParam("page", 1));
        int from = Math.min(records.size(), (page - 1) * size);
        return new ArrayList<>(records.subList(from, Math.min(records.size(), from + size)));
    }

    /** One page of the records with their count, as the app's list screens read it. */
    static Map<String, Object> paged(List<Map<String, Object>> records, Request request) {
        return dataList(page(records, request), records.size());
    }

    /** An answer with all the shared records of a collection. */
    static Api records(final Store store, final String collection) {
        return new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                return ok(store.records(collection));
            }
        };
    }

    /** An answer with all the shared records of a collection, for a signed-in user. */
    static Api recordsForUser(final Store store, final String collection) {
        return new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                return ok(store.records(collection));
            }
        };
    }

    /** An answer listing one of the signed-in user's lists, paged. */
    static Api userList(final String list) {
        return new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                return ok(paged(user.list(list), request));
            }
        };
    }

    /** An answer listing the shared records of a collection whose field is the request's id, paged. */
    static Api recordsOf(final Store store, final String collection, final String field) {
        return new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                return ok(paged(where(store.records(collection), field, request.param("id")), request));
            }
        };
    }

    /** {"dataList": list, "total": count} as the app's list screens read it. */
    public static Map<String, Object> dataList(List<Map<String, Object>> list, int total) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("dataList", list);
        data.put("total", String.valueOf(total));
        return data;
    }

    /** Starts listening on 127.0.0.1 at a free port; returns the port. */
    public int start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    /** Points this JVM's HTTP connections at the server (the app's host names stay as they are). */
    public void useAsProxy(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            String path = normalize(uri.getRawPath());
            String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
            if (path.endsWith(".png") || path.endsWith(".jpg") || path.endsWith(".jpeg")) {
                send(exchange, 200, "image/png", Placeholder.png(path));
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            decode(uri.getRawQuery(), params);
            decode(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
            Store.Session session = session(exchange);
            Api api = apis.get(path);
            Map<String, Object> answer;
            if (api == null) {
                answer = envelope("404", "接口不存在: " + path, null);
            } else {
                Request request = new Request(host, path, params, session, store);
                synchronized (store) {
                    answer = api.handle(request);
                }
                if (request.newSessionId != null) {
                    // one sign-on for the platform's hosts (apkinvest., fundapp. ...): the cookie's domain is the parent one
                    String domain = host.indexOf('.') > 0 && host.indexOf('.') < host.lastIndexOf('.') ? "; Domain=" + host.substring(host.indexOf('.')) : "";
                    exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + request.newSessionId + domain + "; Path=/");
                }
            }
            System.out.println("[server] " + exchange.getRequestMethod() + " " + host + path + " " + params + " -> " + answer.get("code") + " " + answer.get("msg"));
            send(exchange, 200, "application/json; charset=utf-8", Json.write(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Store.Session session(HttpExchange exchange) {
        List<String> cookies = exchange.getRequestHeaders().get("Cookie");
        if (cookies != null) {
            for (String header : cookies) {
                for (String cookie : header.split(";")) {
                    String[] pair = cookie.trim().split("=", 2);
                    if (pair.length == 2 && pair[0].equals("JSESSIONID") && store.sessions.containsKey(pair[1])) {
                        return store.sessions.get(pair[1]);
                    }
                }
            }
        }
        // a session is kept (and its cookie sent) only once a user signs in: see Request.signIn
        return new Store.Session();
    }

    private static String normalize(String path) {
        String p = path.replaceAll("/{2,}", "/");
        return p.startsWith("/") ? p : "/" + p;
    }

    private static void decode(String query, Map<String, String> into) throws UnsupportedEncodingException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String part : query.split("&")) {
            String[] pair = part.split("=", 2);
            into.put(URLDecoder.decode(pair[0], "UTF-8"), pair.length > 1 ? URLDecoder.decode(pair[1], "UTF-8") : "");
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> seed() {
        try (InputStream in = ApiServer.class.getResourceAsStream("/seed.json")) {
            return (Map<String, Object>) Json.parse(new String(readAll(in), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("seed.json", e);
        }
    }

    /** Runs the server alone: prints its port and serves until stopped. */
    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer();
        System.out.println("[server] listening on 127.0.0.1:" + server.start());
    }
}
