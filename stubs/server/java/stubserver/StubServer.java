/*
 * Stand-in for the app's REST API backend, which is not available here. It is NOT the real
 * server: a small in-memory fake, seeded from stubs/server/data.json, that answers the /v4
 * endpoints the app's Retrofit services call (LoginService, CustomerService, ProductService,
 * PaymentService, TouService, MeterReadingService) with the {version, result, data} envelope and
 * the JSON names of the app's DTOs. Requests must be OAuth 1.0a (HMAC-SHA1) signed with a
 * consumer key from data.json and, except for login, a token this server issued.
 * Run in-process with StubServer.start(port) / stop(), or from the command line with main.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    public static final int DEFAULT_PORT = 8089;

    /** An API error: HTTP status plus the app's E-code body (see AlvorioErrorCode). */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String code;
        final String description;

        ApiError(int status, String code, String message, String description) {
            super(message);
            this.status = status;
            this.code = code;
            this.description = description;
        }

        ApiError(int status, String code, String message) {
            this(status, code, message, message);
        }
    }

    /** A parsed request as the handlers see it. */
    static final class Req {
        String method, path;
        Matcher m;                                  // path parameters
        final Map<String, String> query = new LinkedHashMap<>();
        final List<String[]> form = new ArrayList<>();
        String userAgent = "";
        StubState.Token token;                      // null when signed by the consumer only

        String p(int group) { return m.group(group); }
        int pi(int group) { return Integer.parseInt(m.group(group)); }

        String q(String name) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? null : v;
        }

        String f(String name) {
            // A value that is the literal text null reads as absent here, unlike Rails form
            // parsing, which keeps it as the string "null".
            for (String[] kv : form) if (kv[0].equals(name)) return "null".equals(kv[1]) ? null : kv[1];
            return null;
        }

        /** The form body read back as nested JSON, as Rails reads a[b][]=x. */
        JsonObject body() { return nest(form); }
    }

    /** A non-envelope answer: a status with raw bytes (204, PDF, HTML). */
    static final class Raw {
        final int status;
        final String type;
        final byte[] bytes;

        Raw(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }
    }

    interface Handler { Object handle(Req r) throws Exception; }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final boolean consumerOnly;
        final Handler handler;

        Route(String method, String pattern, boolean consumerOnly, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(pattern);
            this.consumerOnly = consumerOnly;
            this.handler = handler;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    final StubState state;
    private volatile long lastServed = System.nanoTime();

    private StubServer(int port, StubState state) throws IOException {
        this.state = state;
        this.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.http.createContext("/", this::serve);
        routes();
    }

    /** Starts a server on 127.0.0.1:port seeded from data.json, dated as of today. */
    public static StubServer start(int port) throws IOException {
        return start(port, StubState.defaultDataFile(), LocalDate.now());
    }

    /** Starts a server from the given seed file, moving its dates to be as of {@code today}. */
    public static StubServer start(int port, Path dataFile, LocalDate today) throws IOException {
        StubServer server = new StubServer(port, StubState.load(dataFile, today));
        server.http.start();
        return server;
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    /** For tests: the {@link System#nanoTime()} at which the last answer went out. */
    public long lastServed() { return lastServed; }

    /** For tests: what the app sent that the server only keeps (feedback, metrics, test pushes...). */
    public JsonArray inbox() { return state.inbox(); }

    /** For tests: how many of the account's notifications are unread. */
    public int unreadCount(String account) { return state.unreadCount(account); }

    /** For tests: how many tokens (logged-in devices) the server holds. */
    public int tokenCount() { return state.tokenCount(); }

    /** For tests: what the server holds for a property (its annotations and categories...). */
    public JsonObject property(int consumerId) { return state.property(consumerId); }

    /** For tests: the account as the server now holds it. */
    public JsonObject account(String number) { return state.account(number); }

    /** For tests: the push channel of each logged-in device. */
    public java.util.List<String> channels() { return state.channels(); }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path data = args.length > 1 ? Path.of(args[1]) : StubState.defaultDataFile();
        StubServer server = start(port, data, LocalDate.now());
        System.out.println("stub API server on http://127.0.0.1:" + server.port() + "/ (data " + data + ")");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- routes

    private void on(String method, String path, Handler h) { routes.add(new Route(method, path, false, h)); }

    private void onConsumer(String method, String path, Handler h) { routes.add(new Route(method, path, true, h)); }

    private void routes() {
        final String A = "/v4/accounts/([^/]+)", P = "/v4/properties/(\\d+)";
        StubState s = state;
        // LoginService
        onConsumer("POST", "/v4/tokens", r -> s.login(r.f("api_key"), r.f("secret"), r.f("email"), r.f("password"),
                r.f("device_key"), r.f("urban_airship_channel_id"), r.f("device_type"), r.f("device_name"), osOf(r.userAgent)));
        onConsumer("POST", "/v4/forgot_password", r -> s.forgotPassword(r.f("api_key"), r.f("email")));
        on("GET", "/v4/tokens", r -> s.devices(r.token));
        on("PUT", "/v4/tokens", r -> s.updateDevice(r.token, r.f("device_key"), r.f("urban_airship_channel_id"), r.f("device_type"), r.f("device_name")));
        on("DELETE", "/v4/tokens", r -> s.revokeOthers(r.token));
        on("DELETE", "/v4/token", r -> s.revoke(r.token, r.token.id));
        on("DELETE", "/v4/token/(\\d+)", r -> s.revoke(r.token, r.pi(1)));
        on("POST", "/v4/single_use_tokens", r -> s.singleUseToken(r.token));
        // CustomerService
        on("GET", "/v4/legal", r -> s.legal());
        on("GET", "/v4/accounts", r -> s.customer());
        on("GET", A + "/summary", r -> s.summary(r.p(1)));
        on("GET", A + "/contact_info", r -> s.contactInfo(r.p(1)));
        on("POST", A + "/contact_us", r -> s.contactUs(r.p(1), r.f("text"), r.f("require_response"), r.f("attachment[content]"), r.f("attachment[content_type]")));
        on("GET", "/v4/help/faq", r -> s.help());
        on("POST", "/v4/feedback", r -> s.feedback(r.f("text"), r.f("require_response")));
        on("GET", "/v4/promotions/current", r -> s.promotion());
        on("GET", A + "/reviews", r -> s.reviews(r.p(1)));
        on("GET", A + "/reviews/([^/]+)", r -> s.review(r.p(1), r.p(2)));
        on("GET", A + "/payment_date", r -> s.paymentDates(r.p(1)));
        on("PUT", A + "/payment_date", r -> s.updatePaymentDate(r.p(1), r.f("next_payment_date")));
        on("PUT", A + "/payment", r -> s.updatePaymentAmount(r.p(1), r.f("current_payment_amount")));
        on("PUT", A + "/default_payment_methods", r -> s.setDefaultPaymentMethod(r.p(1), r.f("id"), r.f("type")));
        on("GET", A + "/downloads/txn/(\\d+)", r -> s.download(r.p(1), r.pi(2)));
        on("GET", A + "/alerts", r -> s.alerts(r.p(1)));
        on("GET", "/v4/contents/switch_in_progress", r -> s.switchingMedia());
        onConsumer("POST", "/v4/mobile_metrics", r -> s.mobileMetrics(r.token, r.f("device_type"), r.f("date_demo_mode_first_used"),
                r.f("build_number"), r.f("device_key"), r.f("os_version")));
        on("GET", A + "/settings/notifications", r -> s.notificationSettings(r.p(1)));
        on("PUT", A + "/settings/notifications", r -> s.updateNotificationSettings(r.p(1), r.body()));
        on("POST", A + "/notifications/read", r -> s.markRead(r.p(1), r.body()));
        on("POST", A + "/test_push_notifications", r -> s.testPush(r.p(1)));
        on("GET", A + "/timeline", r -> s.timeline(r.p(1), r.q("from_time"), r.q("to_time")));
        on("GET", P + "/usage", r -> s.dailyUsage(r.pi(1), r.q("from_date"), r.q("to_date")));
        on("GET", P + "/usages", r -> s.halfHourUsage(r.pi(1), "half_hour_usage", r.q("from"), r.q("to")));
        on("GET", P + "/feed_in_generation", r -> s.halfHourUsage(r.pi(1), "feed_in_generation", r.q("from"), r.q("to")));
        on("GET", P + "/rates", r -> s.rates(r.pi(1)));
        on("GET", P + "/register_readings", r -> s.registerReadings(r.pi(1), r.q("from"), r.q("to")));
        on("GET", P + "/annotation_categories", r -> s.categories(r.pi(1)));
        on("POST", P + "/annotation_categories", r -> s.createCategory(r.pi(1), r.f("category[name]"), r.f("category[icon_name]"), r.f("category[visible]")));
        on("DELETE", P + "/annotation_categories/(\\d+)", r -> s.deleteCategory(r.pi(1), r.pi(2)));
        on("GET", P + "/annotations", r -> s.annotations(r.pi(1), r.q("from"), r.q("to")));
        on("POST", P + "/annotations", r -> s.saveAnnotation(r.pi(1), null, r.f("annotation[started_at]"),
                r.f("annotation[annotation_category_id]"), r.f("annotation[ended_at]"), r.f("annotation[description]")));
        on("PUT", P + "/annotations/(\\d+)", r -> s.saveAnnotation(r.pi(1), r.pi(2), r.f("annotation[started_at]"),
                r.f("annotation[annotation_category_id]"), r.f("annotation[ended_at]"), r.f("annotation[description]")));
        on("DELETE", P + "/annotations/(\\d+)", r -> s.deleteAnnotation(r.pi(1), r.pi(2)));
        // ProductService, PaymentService
        on("GET", A + "/products", r -> s.products(r.p(1)));
        on("GET", A + "/products/(\\d+)/rates", r -> s.productRates(r.p(1), r.pi(2)));
        on("POST", A + "/purchases", r -> s.purchase(r.p(1), r.body()));
        on("GET", A + "/transactions/(\\d+)", r -> s.transaction(r.p(1), r.pi(2)));
        on("POST", A + "/balance/transactions", r -> s.topUp(r.p(1), r.f("amount"), r.f("payment_method_id"), r.f("payment_method_type")));
        // TouService, MeterReadingService
        on("GET", P + "/interval_data/daily", r -> s.intervalData(r.pi(1), r.q("date"), r.q("days_behind"), r.q("days_ahead")));
        on("POST", P + "/meter_readings", r -> s.meterReadings(r.pi(1), r.body()));
    }

    private static String osOf(String userAgent) {
        Matcher m = Pattern.compile("Android ([^;)]+)").matcher(userAgent);
        return m.find() ? m.group(1).trim() : "unknown";
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            Object answer;
            try {
                answer = dispatch(ex);
            } catch (ApiError e) {
                answer = e;
            } catch (Exception e) {
                answer = new ApiError(500, "E336", "Internal error", String.valueOf(e));
            }
            if (answer instanceof ApiError) {
                ApiError e = (ApiError) answer;
                JsonObject body = envelope("error");
                body.addProperty("error_code", e.code);
                body.addProperty("error_message", e.getMessage());
                body.addProperty("error_description", e.description);
                send(ex, e.status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
            } else if (answer instanceof Raw) {
                Raw raw = (Raw) answer;
                send(ex, raw.status, raw.type, raw.bytes);
            } else {
                JsonObject body = envelope("success");
                if (answer != null) body.add("data", (JsonElement) answer);
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
            lastServed = System.nanoTime();
        }
    }

    private JsonObject envelope(String result) {
        JsonObject o = new JsonObject();
        o.addProperty("version", state.version());
        o.addProperty("result", result);
        return o;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        if (status == 204 || bytes == null) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object dispatch(HttpExchange ex) throws Exception {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase();
        String rawPath = ex.getRequestURI().getRawPath();
        // URLDecoder also turns each + in the path into a space, whereas RFC 3986 keeps a plus in
        // a path as a literal plus.
        r.path = URLDecoder.decode(rawPath.replaceAll("/{2,}", "/"), "UTF-8");
        if (r.path.length() > 1 && r.path.endsWith("/")) r.path = r.path.substring(0, r.path.length() - 1);
        String rawQuery = ex.getRequestURI().getRawQuery();
        List<String[]> queryPairs = decodeForm(rawQuery);
        for (String[] kv : queryPairs) r.query.put(kv[0], kv[1]);
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = ex.getRequestBody().readAllBytes();
        if (contentType != null && contentType.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
            r.form.addAll(decodeForm(new String(body, StandardCharsets.UTF_8)));
        }
        String ua = ex.getRequestHeaders().getFirst("User-Agent");
        r.userAgent = ua == null ? "" : ua;

        // The website: its sign-in page (the login_url base, opened as is or with /login and a
        // single-use token, or a page such as the payment preferences opened without a session)
        // and the pay-later help page the app links to.
        if (r.method.equals("GET") && (r.path.equals("/login") || r.path.equals("/") || r.path.startsWith("/payment-preferences/"))) {
            synchronized (state) {
                return state.webLogin(r.q("single_use_token"));
            }
        }
        if (r.method.equals("GET") && r.path.equals("/help/pay-later")) {
            return new Raw(200, "text/html; charset=utf-8", ("<html><body><h1>Paying later</h1><p>Pay for your products"
                    + " by internet banking before your payment date.</p></body></html>").getBytes(StandardCharsets.UTF_8));
        }

        Route route = null;
        boolean pathKnown = false;
        for (Route candidate : routes) {
            Matcher m = candidate.pattern.matcher(r.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!candidate.method.equals(r.method)) continue;
            route = candidate;
            r.m = m;
            break;
        }
        if (route == null) {
            throw pathKnown ? new ApiError(405, "E0", "Method not allowed", r.method + " " + r.path)
                    : new ApiError(404, "E327", "Not found", "No such endpoint: " + r.path);
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null) host = "127.0.0.1:" + port();
        List<String[]> signed = new ArrayList<>(queryPairs);
        signed.addAll(r.form);
        synchronized (state) {
            state.checkClientVersion(r.q("client_version"));
            r.token = authenticate(r.method, "http://" + host.toLowerCase().replaceFirst(":80$", "") + rawPath,
                    ex.getRequestHeaders().getFirst("Authorization"), signed, route.consumerOnly);
            return route.handler.handle(r);
        }
    }

    // ---------------------------------------------------------------- OAuth 1.0a

    /**
     * Checks the Authorization: OAuth header (RFC 5849, HMAC-SHA1). Returns the issued token it
     * carries, or null for a consumer-only request where the route allows one.
     */
    StubState.Token authenticate(String method, String url, String header, List<String[]> params, boolean consumerOnly) {
        if (header == null || !header.regionMatches(true, 0, "OAuth ", 0, 6)) throw unauthorized("Missing OAuth Authorization header");
        Map<String, String> oauth = new LinkedHashMap<>();
        Matcher m = Pattern.compile("([\\w.~%-]+)\\s*=\\s*\"([^\"]*)\"").matcher(header.substring(6));
        while (m.find()) oauth.put(percentDecode(m.group(1)), percentDecode(m.group(2)));
        String consumerSecret = state.consumerSecret(oauth.get("oauth_consumer_key"));
        if (consumerSecret == null) throw unauthorized("Unknown OAuth consumer key");
        if (!"HMAC-SHA1".equals(oauth.get("oauth_signature_method"))) throw unauthorized("Only HMAC-SHA1 signatures are accepted");
        String signature = oauth.get("oauth_signature");
        // Timestamp and nonce only have to be present; RFC 5849 also has the server refuse a
        // nonce, timestamp and token combination it has seen before, and this stub never checks
        // for that.
        if (signature == null || oauth.get("oauth_timestamp") == null || oauth.get("oauth_nonce") == null) {
            throw unauthorized("Incomplete OAuth parameters");
        }
        String tokenValue = oauth.get("oauth_token");
        StubState.Token token = tokenValue == null || tokenValue.isEmpty() ? null : state.token(tokenValue);
        if (token == null && (tokenValue != null && !tokenValue.isEmpty() || !consumerOnly)) throw unauthorized("Invalid or revoked OAuth token");

        List<String[]> all = new ArrayList<>(params);
        for (Map.Entry<String, String> e : oauth.entrySet()) {
            if (!e.getKey().equals("oauth_signature") && !e.getKey().equals("realm")) all.add(new String[]{e.getKey(), e.getValue()});
        }
        String key = percentEncode(consumerSecret) + "&" + percentEncode(token == null ? "" : token.secret);
        // RFC 5849 keeps repeated pairs; signpost keeps each name=value once, so accept either.
        boolean ok = matches(signature, sign(key, method, url, all, false)) || matches(signature, sign(key, method, url, all, true));
        if (!ok) throw unauthorized("OAuth signature does not match");
        if (token != null) token.lastUsed = state.now();
        return token;
    }

    private static ApiError unauthorized(String why) {
        return new ApiError(401, "E321", "Invalid OAuth token", why);
    }

    static String sign(String key, String method, String url, List<String[]> params, boolean distinct) {
        List<String> pairs = new ArrayList<>();
        for (String[] kv : params) pairs.add(percentEncode(kv[0]) + "=" + percentEncode(kv[1]));
        if (distinct) pairs = new ArrayList<>(new LinkedHashSet<>(pairs));
        pairs.sort((a, b) -> {
            String[] x = a.split("=", 2), y = b.split("=", 2);
            int c = x[0].compareTo(y[0]);
            return c != 0 ? c : x[1].compareTo(y[1]);
        });
        String base = method.toUpperCase() + "&" + percentEncode(url) + "&" + percentEncode(String.join("&", pairs));
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(base.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean matches(String a, String b) {
        return MessageDigest.isEqual(a.getBytes(StandardCharsets.UTF_8), b.getBytes(StandardCharsets.UTF_8));
    }

    static String percentEncode(String s) {
        if (s == null) return "";
        try {
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String percentDecode(String s) {
        try {
            // URLDecoder maps + to a space, while RFC 5849 decodes header values by plain
            // percent-decoding, so a literal + in a header value reads differently here; text with
            // an unreadable escape is kept as sent.
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException | IllegalArgumentException e) {
            return s;
        }
    }

    // ---------------------------------------------------------------- form bodies

    static List<String[]> decodeForm(String form) {
        List<String[]> out = new ArrayList<>();
        if (form == null || form.isEmpty()) return out;
        for (String part : form.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            out.add(eq < 0 ? new String[]{percentDecode(part), ""}
                    : new String[]{percentDecode(part.substring(0, eq)), percentDecode(part.substring(eq + 1))});
        }
        return out;
    }

    /**
     * Reads flattened form fields (JsonToFormEncoder's a[b][]=x) back into JSON, the way Rails
     * does: an empty [] appends, and a[][k] starts a new element when the last one has k already.
     */
    static JsonObject nest(List<String[]> pairs) {
        JsonObject root = new JsonObject();
        for (String[] kv : pairs) {
            List<String> keys = new ArrayList<>();
            Matcher m = Pattern.compile("^([^\\[]+)|\\[([^\\]]*)\\]").matcher(kv[0]);
            while (m.find()) keys.add(m.group(1) != null ? m.group(1) : m.group(2));
            if (keys.isEmpty()) continue;
            // The literal text null becomes JSON null here, where Rails form parsing would give
            // the string "null".
            JsonElement value = "null".equals(kv[1]) ? com.google.gson.JsonNull.INSTANCE : new JsonPrimitive(kv[1]);
            JsonElement node = root;
            for (int i = 0; i < keys.size(); i++) {
                String key = keys.get(i);
                boolean last = i == keys.size() - 1;
                String next = last ? null : keys.get(i + 1);
                if (node instanceof JsonArray) {
                    JsonArray array = (JsonArray) node;
                    if (last) { array.add(value); break; }
                    JsonElement tail = array.size() == 0 ? null : array.get(array.size() - 1);
                    boolean reuse = tail instanceof JsonObject && !next.isEmpty() && !leafTaken((JsonObject) tail, keys, i + 1);
                    if (!reuse) { tail = next.isEmpty() ? new JsonArray() : new JsonObject(); array.add(tail); }
                    node = tail;
                    continue;
                }
                JsonObject object = (JsonObject) node;
                if (last) { object.add(key, value); break; }
                JsonElement child = object.get(key);
                // A name that already holds a plain value is silently replaced by a new object or
                // array here; Rails instead rejects such a body with a parameter type error.
                if (child == null || child.isJsonPrimitive() || child.isJsonNull()) {
                    child = next.isEmpty() ? new JsonArray() : new JsonObject();
                    object.add(key, child);
                }
                node = child;
            }
        }
        return root;
    }

    private static boolean leafTaken(JsonObject o, List<String> keys, int from) {
        JsonElement e = o;
        for (int i = from; i < keys.size(); i++) {
            if (!(e instanceof JsonObject) || keys.get(i).isEmpty()) return false;
            e = ((JsonObject) e).get(keys.get(i));
            if (e == null) return false;
        }
        return true;
    }
}
