/*
 * In-memory state of the stand-in API server (see StubServer; not the real backend). Seeded from
 * stubs/server/data.json, whose dates are moved so that its "as_of" day becomes the day the server
 * starts. Every answer is computed here from this state and the request.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.StubServer.ApiError;

/**
 * Holds the whole fake backend in memory: the parsed seed JSON, whose date strings load() has
 * shifted by the days between its as_of and today, plus issued tokens, single-use tokens,
 * transactions and an inbox of requests that are only recorded. Each handler method reads or
 * changes that JSON in place. It returns a JsonElement for the envelope's data field, a Raw body
 * or null, and signals failure by throwing ApiError. StubServer's dispatch calls the handlers
 * while holding a lock on this object, which keeps nextId, the maps and the seed consistent across
 * requests. Purchases and top-ups create pending transactions that change the account only when
 * transaction(number, id) is first asked about them. Payment, purchase and meter-reading changes
 * also append an event to the account's timeline.
 */
final class StubState {
    /** An OAuth token this server issued, with the device it was issued to. */
    static final class Token {
        int id;
        String value, secret, deviceName, deviceType, osVersion, deviceKey, channel;
        LocalDateTime created, lastUsed;
    }

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /**
     * The Z is literal text: the times written with this pattern come from now() or the seed and
     * are not converted to UTC, as the ISO 8601 Z suffix would mean.
     */
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'");
    private static final Pattern DATE_PREFIX = Pattern.compile("^(\\d{4}-\\d{2}-\\d{2})([ T].*)?$");
    private static final String[] ACCOUNT_FIELDS = {"account_number", "type", "experience", "utility_type", "billing_unit",
            "invoiced_monthly", "balance", "discount_vouchers_balance", "savings_value", "credits_value", "savings_months",
            "power_copy", "power_copy_acronym", "can_update_next_payment_date", "earliest_start_date", "maximum_top_up_amount"};
    private static final String[] PROPERTY_FIELDS = {"consumer_id", "name", "address", "utility_type", "status", "status_detail",
            "meter_type", "smart_meter", "automatic_reading", "feed_in", "full_tou_pricing", "start_date", "move_out_date"};

    private final JsonObject root;
    private final LocalDate today;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Token> tokens = new LinkedHashMap<>();
    private final Map<String, String> singleUseTokens = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> transactions = new LinkedHashMap<>();
    private final JsonArray inbox = new JsonArray();          // feedback, questions, metrics, password resets
    private int nextId = 100001;
    private LocalDateTime lastTestPush;

    private StubState(JsonObject root, LocalDate today) {
        this.root = root;
        this.today = today;
        // The user's other devices, signed in before the server started.
        for (JsonElement e : root.getAsJsonObject("user").getAsJsonArray("devices")) {
            JsonObject d = e.getAsJsonObject();
            Token t = new Token();
            t.id = nextId++;
            t.value = randomToken(20);
            t.secret = randomToken(40);
            t.deviceName = str(d, "device_name");
            t.deviceType = str(d, "device_type");
            t.osVersion = str(d, "os_version");
            t.created = LocalDateTime.parse(str(d, "created_at"), DATE_TIME);
            t.lastUsed = LocalDateTime.parse(str(d, "last_used_at"), DATE_TIME);
            tokens.put(t.value, t);
        }
    }

    static Path defaultDataFile() {
        String configured = System.getProperty("stubserver.data");
        if (configured != null) return Path.of(configured);
        for (Path dir = Path.of("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path candidate = dir.resolve("stubs/server/data.json");
            if (Files.isRegularFile(candidate)) return candidate;
        }
        return Path.of("stubs/server/data.json");
    }

    static StubState load(Path file, LocalDate today) throws IOException {
        JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
        long shift = ChronoUnit.DAYS.between(LocalDate.parse(root.get("as_of").getAsString()), today);
        shiftDates(root, shift);
        return new StubState(root, today);
    }

    /** Moves every "yyyy-MM-dd..." string in the seed by the given number of days. */
    private static JsonElement shiftDates(JsonElement e, long days) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) entry.setValue(shiftDates(entry.getValue(), days));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, shiftDates(a.get(i), days));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = DATE_PREFIX.matcher(e.getAsString());
            if (m.matches()) {
                return new JsonPrimitive(LocalDate.parse(m.group(1)).plusDays(days) + (m.group(2) == null ? "" : m.group(2)));
            }
        }
        return e;
    }

    String version() { return root.get("version").getAsString(); }

    LocalDateTime now() { return LocalDateTime.of(today, LocalTime.now().withNano(0)); }

    String consumerSecret(String key) {
        JsonElement secret = key == null ? null : root.getAsJsonObject("oauth_consumers").get(key);
        return secret == null ? null : secret.getAsString();
    }

    /** An app older than the seed's minimum_client_version (the client_version it sends) must upgrade. */
    void checkClientVersion(String clientVersion) {
        if (clientVersion == null) return;
        String[] have = clientVersion.split("\\."), need = str(root, "minimum_client_version").split("\\.");
        for (int i = 0; i < need.length; i++) {
            int part = i < have.length && have[i].matches("\\d+") ? Integer.parseInt(have[i]) : 0;
            if (part != Integer.parseInt(need[i])) {
                if (part < Integer.parseInt(need[i])) throw new ApiError(400, "E313", "Must upgrade", "This version of the app is no longer supported");
                return;
            }
        }
    }

    Token token(String value) { return tokens.get(value); }

    int tokenCount() { return tokens.size(); }

    List<String> channels() {
        List<String> channels = new ArrayList<>();
        for (Token t : tokens.values()) channels.add(t.channel);
        return channels;
    }

    // ================================================================ login and tokens

    JsonElement login(String apiKey, String secret, String email, String password, String deviceKey, String channel,
                      String deviceType, String deviceName, String osVersion) {
        if (apiKey != null && (consumerSecret(apiKey) == null || secret != null && !secret.equals(consumerSecret(apiKey)))) {
            throw new ApiError(401, "E300", "Unknown app", "api_key and secret do not name a known app");
        }
        JsonObject user = root.getAsJsonObject("user");
        if (bool(user, "locked")) throw new ApiError(403, "E307", "Account locked", "This login has been locked out");
        if (email == null || password == null || !email.trim().equalsIgnoreCase(str(user, "email")) || !password.equals(str(user, "password"))) {
            throw new ApiError(401, "E301", "Unknown login", "The email or password is not correct");
        }
        if (bool(user, "unverified")) throw new ApiError(403, "E315", "Email not verified", "The login's email address is not verified yet");
        Token t = new Token();
        t.id = nextId++;
        t.value = randomToken(20);
        t.secret = randomToken(40);
        t.deviceKey = deviceKey;
        t.channel = channel;
        t.deviceType = deviceType == null ? "Android" : deviceType;
        t.deviceName = deviceName == null ? "Unknown device" : deviceName;
        t.osVersion = osVersion;
        t.created = t.lastUsed = now();
        tokens.put(t.value, t);
        JsonObject customer = root.getAsJsonObject("customer");
        JsonObject data = new JsonObject();
        data.addProperty("token", t.value);
        data.addProperty("secret", t.secret);
        data.add("first_name", customer.get("first_name"));
        data.add("last_name", customer.get("last_name"));
        return data;
    }

    JsonElement forgotPassword(String apiKey, String email) {
        if (apiKey == null || consumerSecret(apiKey) == null) throw new ApiError(401, "E300", "Unknown app", "api_key is not a known app");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ApiError(422, "E11", "Invalid email address", "Enter the email address you log in with");
        }
        record("forgot_password", "email", email);
        return null;
    }

    JsonElement devices(Token current) {
        JsonArray list = new JsonArray();
        for (Token t : tokens.values()) {
            JsonObject d = new JsonObject();
            d.addProperty("id", t.id);
            d.addProperty("device_name", t.deviceName);
            d.addProperty("device_type", t.deviceType);
            d.addProperty("os_version", t.osVersion);
            d.addProperty("iso8601_created_at", t.created.format(ISO));
            d.addProperty("iso8601_time_of_last_request", t.lastUsed.format(ISO));
            d.addProperty("current_device", t == current);
            list.add(d);
        }
        return list;
    }

    JsonElement updateDevice(Token t, String deviceKey, String channel, String deviceType, String deviceName) {
        if (deviceKey != null) t.deviceKey = deviceKey;
        if (channel != null) t.channel = channel;
        if (deviceType != null) t.deviceType = deviceType;
        if (deviceName != null) t.deviceName = deviceName;
        return null;
    }

    JsonElement revokeOthers(Token current) {
        tokens.values().removeIf(t -> t != current);
        return null;
    }

    JsonElement revoke(Token current, int id) {
        if (!tokens.values().removeIf(t -> t.id == id)) throw new ApiError(404, "E327", "Record not found", "No token with id " + id);
        return null;
    }

    JsonElement singleUseToken(Token t) {
        String value = randomToken(32);
        singleUseTokens.put(value, t.value);
        JsonObject data = new JsonObject();
        data.addProperty("value", value);
        return data;
    }

    /** The web login page the app opens with a single use token (or login_url's domain). */
    Object webLogin(String singleUseToken) {
        String html;
        if (singleUseToken != null) {
            boolean valid = singleUseTokens.remove(singleUseToken) != null;
            html = valid ? "<html><body><h1>Signed in</h1><p>Stand-in web session for the app's user.</p></body></html>"
                    : "<html><body><h1>Link expired</h1><p>This sign-in link was already used or is unknown.</p></body></html>";
            return new StubServer.Raw(valid ? 200 : 401, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
        html = "<html><body><h1>Sign in</h1><form method=post><input name=email><input name=password type=password></form></body></html>";
        return new StubServer.Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private String randomToken(int length) {
        String alphabet = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return sb.toString();
    }

    // ================================================================ customer and accounts

    private JsonArray accounts() { return root.getAsJsonObject("customer").getAsJsonArray("accounts"); }

    JsonObject account(String number) {
        for (JsonElement a : accounts()) if (str(a.getAsJsonObject(), "account_number").equals(number)) return a.getAsJsonObject();
        throw new ApiError(404, "E907", "Invalid account", "No account " + number + " for this login");
    }

    JsonObject property(int consumerId) {
        for (JsonElement a : accounts()) {
            for (JsonElement p : a.getAsJsonObject().getAsJsonArray("properties")) {
                if (p.getAsJsonObject().get("consumer_id").getAsInt() == consumerId) return p.getAsJsonObject();
            }
        }
        throw new ApiError(404, "E14", "Consumer id not found", "No property with consumer id " + consumerId);
    }

    private JsonObject accountOf(int consumerId) {
        for (JsonElement a : accounts()) {
            for (JsonElement p : a.getAsJsonObject().getAsJsonArray("properties")) {
                if (p.getAsJsonObject().get("consumer_id").getAsInt() == consumerId) return a.getAsJsonObject();
            }
        }
        throw new ApiError(404, "E14", "Consumer id not found", "No property with consumer id " + consumerId);
    }

    JsonElement customer() {
        JsonObject c = root.getAsJsonObject("customer");
        JsonObject out = new JsonObject();
        for (String k : new String[]{"first_name", "last_name", "fgf", "tracking_uuid"}) out.add(k, c.get(k));
        JsonArray accounts = new JsonArray();
        boolean active = false;
        for (JsonElement a : accounts()) {
            accounts.add(accountView(a.getAsJsonObject()));
            for (JsonElement p : a.getAsJsonObject().getAsJsonArray("properties")) active |= "active".equals(str(p.getAsJsonObject(), "status"));
        }
        if (!active) throw new ApiError(422, "E318", "No active properties", "The customer has no active property");
        out.add("accounts", accounts);
        return out;
    }

    private JsonObject accountView(JsonObject a) {
        JsonObject out = pick(a, ACCOUNT_FIELDS);
        out.addProperty("unread_notification_count", unreadCount(str(a, "account_number")));
        JsonArray properties = new JsonArray();
        for (JsonElement p : a.getAsJsonArray("properties")) properties.add(propertyView(p.getAsJsonObject()));
        out.add("properties", properties);
        out.add("payment_methods", a.get("payment_methods").deepCopy());
        return out;
    }

    private JsonObject propertyView(JsonObject p) {
        JsonObject out = pick(p, PROPERTY_FIELDS);
        JsonArray registers = new JsonArray();
        for (JsonElement r : p.getAsJsonArray("registers")) {
            JsonObject reg = r.getAsJsonObject().deepCopy();
            JsonObject last = reg.getAsJsonObject("last_reading");
            if (last != null) {
                last.addProperty("since", Duration.between(time(str(last, "at")), now()).toMillis());
                last.add("read_at", last.get("at"));
                if (str(reg, "estimated_reading") == null) reg.addProperty("estimated_reading", String.valueOf(estimate(p, last)));
            }
            registers.add(reg);
        }
        out.add("registers", registers);
        return out;
    }

    /** The last reading plus the units used since that day, shared among the property's registers. */
    private long estimate(JsonObject p, JsonObject last) {
        LocalDate from = time(str(last, "at")).toLocalDate();
        double units = 0;
        for (JsonElement d : p.getAsJsonArray("daily_usage")) {
            if (!LocalDate.parse(str(d.getAsJsonObject(), "date")).isBefore(from)) units += num(d.getAsJsonObject(), "units");
        }
        return (long) Double.parseDouble(str(last, "value")) + Math.round(units / p.getAsJsonArray("registers").size());
    }

    JsonElement summary(String number) {
        JsonObject a = account(number);
        JsonObject plan = a.getAsJsonObject("payment_plan");
        double balance = num(a, "balance");
        boolean readWanted = false;
        for (JsonElement e : a.getAsJsonArray("alerts")) readWanted |= "meter_read_wanted".equals(str(e.getAsJsonObject(), "alert_type"));
        JsonObject health = new JsonObject();
        JsonArray actions = new JsonArray();
        if (readWanted) {
            health.addProperty("status", "action_required");
            health.addProperty("title", "We need a meter reading");
            health.addProperty("subheading", "Keep your bills accurate");
            health.addProperty("message", "Send us a reading so we can bill what you used, not an estimate.");
            actions.add(action("Enter a reading", "enter_read"));
        } else if (balance < 0) {
            health.addProperty("status", "warning");
            health.addProperty("title", "You owe " + money(-balance));
            health.addProperty("subheading", "Your payments are behind your usage");
            health.addProperty("message", "Raising your regular payment will clear what you owe.");
            actions.add(action("Adjust payments", "adjust_payments"));
        } else {
            health.addProperty("status", "good");
            health.addProperty("title", "You're on track");
            health.addProperty("subheading", "In credit by " + money(balance));
            health.addProperty("message", "Your payments cover your usage.");
        }
        health.add("actions", actions);

        double amount = num(plan, "payment_amount");
        JsonObject strings = new JsonObject();
        strings.addProperty("button", "Adjust payments");
        strings.addProperty("change_effective_from_label", "Change takes effect from " + plan.get("next_payment_date").getAsString());
        strings.addProperty("choose_custom_amount_button", "Choose my own amount");
        strings.addProperty("confirm_body", "Your " + str(plan, "payment_frequency") + " payment will change from your next payment date.");
        strings.addProperty("confirm_custom_amount_button", "Confirm amount");
        strings.addProperty("confirm_title", "Confirm your new payment");
        strings.addProperty("current_payment_amount_label", "Current payment " + money(amount));
        strings.addProperty("custom_confirm_body", "Choose an amount between " + money(num(plan, "minimum_adjustment_amount"))
                + " and " + money(num(plan, "maximum_adjustment_amount")) + ".");
        strings.addProperty("custom_confirm_title_prefix", "Pay");
        strings.addProperty("custom_confirm_title_suffix", str(plan, "payment_frequency"));
        strings.addProperty("help_body", "We recommend an amount that covers your expected usage over the year.");
        strings.addProperty("help_button", "How is this worked out?");
        strings.addProperty("help_title", "About your payment amount");
        strings.addProperty("message", balance < 0 ? "We recommend paying a little more to clear what you owe." : "Your payment amount looks right.");
        strings.addProperty("new_payments_label", "New payments");
        strings.addProperty("recommended_button", "Pay " + money(num(plan, "recommended_payment_amount")));
        strings.addProperty("recommended_payment_amount_label", "Recommended " + money(num(plan, "recommended_payment_amount")));
        JsonObject adjustment = new JsonObject();
        adjustment.add("strings", strings);
        adjustment.add("actions", balance < 0 ? arrayOf(action("Adjust payments", "adjust_payments")) : new JsonArray());
        adjustment.addProperty("current_payment_amount", amount);
        adjustment.add("recommended_payment_amount", plan.get("recommended_payment_amount"));
        adjustment.add("minimum_adjustment_amount", plan.get("minimum_adjustment_amount"));
        adjustment.add("maximum_adjustment_amount", plan.get("maximum_adjustment_amount"));
        JsonObject preferred = preferredMethod(a);
        JsonObject next = new JsonObject();
        next.addProperty("description", money(amount) + " on " + LocalDate.parse(str(plan, "next_payment_date")).format(DateTimeFormatter.ofPattern("EEE d MMM", Locale.ENGLISH))
                + (preferred == null ? "" : " by " + str(preferred, "name")));
        next.addProperty("iso8601_payment_date", LocalDate.parse(str(plan, "next_payment_date")).atStartOfDay().format(ISO));
        next.add("payment_method_id", preferred == null ? JsonNull.INSTANCE : preferred.get("id"));
        JsonObject paymentPlan = new JsonObject();
        paymentPlan.add("adjustment", adjustment);
        paymentPlan.add("next_payment", next);
        paymentPlan.addProperty("payment_amount", amount);
        paymentPlan.add("payment_frequency", plan.get("payment_frequency"));
        paymentPlan.add("title", plan.get("title"));
        JsonObject out = new JsonObject();
        out.add("healthcheck", health);
        out.add("payment_plan", paymentPlan);
        return out;
    }

    private static JsonObject action(String text, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("text", text);
        o.addProperty("type", type);
        return o;
    }

    JsonElement contactInfo(String number) {
        JsonObject a = account(number);
        JsonArray properties = new JsonArray();
        for (JsonElement e : a.getAsJsonArray("properties")) {
            properties.add(pick(e.getAsJsonObject(), new String[]{"name", "icp", "utility_type", "contact_company", "contact_number", "contact_additional_info"}));
        }
        JsonObject contact = new JsonObject();
        contact.add("services", root.get("contact_services").deepCopy());
        contact.add("properties", properties);
        return wrap("contact_us", contact);
    }

    JsonElement contactUs(String number, String text, String requireResponse, String attachment, String attachmentType) {
        account(number);
        if (text == null || text.trim().isEmpty()) throw new ApiError(422, "E0", "Incorrect parameter", "text is required");
        if (text.length() > 5000) throw new ApiError(422, "E317", "Parameter too long", "text is longer than 5000 characters");
        JsonObject msg = record("contact_us", "account_number", number);
        msg.addProperty("text", text);
        msg.addProperty("require_response", "true".equals(requireResponse));
        msg.addProperty("attachment_bytes", attachment == null ? 0 : attachment.length() * 3 / 4);
        msg.addProperty("attachment_content_type", attachmentType);
        return null;
    }

    JsonElement feedback(String text, String requireResponse) {
        if (text == null || text.trim().isEmpty()) throw new ApiError(422, "E0", "Incorrect parameter", "text is required");
        record("feedback", "text", text).addProperty("require_response", "true".equals(requireResponse));
        return null;
    }

    JsonElement mobileMetrics(Token t, String deviceType, String demoFirstUsed, String buildNumber, String deviceKey, String osVersion) {
        if (t != null && osVersion != null) t.osVersion = osVersion;
        JsonObject m = record("mobile_metrics", "device_type", deviceType);
        m.addProperty("date_demo_mode_first_used", demoFirstUsed);
        m.addProperty("build_number", buildNumber);
        m.addProperty("device_key", deviceKey);
        m.addProperty("os_version", osVersion);
        return null;
    }

    JsonElement testPush(String number) {
        account(number);
        LocalDateTime now = LocalDateTime.now();
        if (lastTestPush != null && Duration.between(lastTestPush, now).getSeconds() < 60) {
            throw new ApiError(429, "E905", "Notification test rate limit", "Wait a minute before sending another test notification");
        }
        lastTestPush = now;
        record("test_push_notification", "account_number", number);
        return null;
    }

    private JsonObject record(String kind, String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("kind", kind);
        o.addProperty("at", now().format(DATE_TIME));
        o.addProperty(key, value);
        inbox.add(o);
        return o;
    }

    /** What the app sent that the server only keeps (feedback, questions, metrics, resets). */
    JsonArray inbox() { return inbox; }

    JsonElement legal() { return wrap("links", root.get("legal").deepCopy()); }

    JsonElement help() { return root.get("help").deepCopy(); }

    JsonElement switchingMedia() { return root.get("switching_media").deepCopy(); }

    JsonElement promotion() {
        JsonElement p = root.get("promotion");
        if (p == null || p.isJsonNull()) throw new ApiError(404, "E326", "No current promotion", "There is no promotion running");
        return wrap("promotion", p.deepCopy());
    }

    JsonElement alerts(String number) { return wrap("alerts", account(number).get("alerts").deepCopy()); }

    // ================================================================ reviews (billing periods)

    JsonElement reviews(String number) {
        JsonObject a = account(number);
        // A new account has no billing periods yet: the API answers that it lacks the data.
        if (a.getAsJsonArray("reviews").size() == 0) throw new ApiError(422, "E322", "Insufficient data", "Not enough data yet for account " + number);
        JsonArray out = new JsonArray();
        for (JsonElement e : a.getAsJsonArray("reviews")) out.add(reviewView(a, e.getAsJsonObject()));
        return wrap("account_reviews", out);
    }

    private JsonObject reviewView(JsonObject account, JsonObject seed) {
        JsonObject r = seed.deepCopy();
        LocalDate start = LocalDate.parse(str(r, "start_date")), end = LocalDate.parse(str(r, "end_date"));
        String status = end.isBefore(today) ? "closed" : start.isAfter(today) ? "future" : "current";
        r.addProperty("status", status);
        r.addProperty("name", start.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH)));
        double units = 0, cost = 0;
        int days = 0;
        for (JsonElement d : property(r.get("consumer_id").getAsInt()).getAsJsonArray("daily_usage")) {
            LocalDate date = LocalDate.parse(str(d.getAsJsonObject(), "date"));
            if (!date.isBefore(start) && !date.isAfter(end)) {
                units += num(d.getAsJsonObject(), "units");
                cost += num(d.getAsJsonObject(), "price");
                days++;
            }
        }
        long length = ChronoUnit.DAYS.between(start, end) + 1;
        double perDay = days == 0 ? 0 : cost / days;
        r.addProperty("units_used_value", round(units));
        r.addProperty("total_units", (int) Math.round(units));
        r.addProperty("used_so_far_utility_cost", round(cost));
        r.addProperty("average_units_per_day", round(days == 0 ? 0 : units / days));
        r.addProperty("average_price_per_day", round(perDay));
        r.addProperty("total_value", round(status.equals("closed") ? cost : perDay * length));
        r.addProperty("utility_cost", round(status.equals("closed") ? cost : perDay * length));
        double balance = num(account, "balance");
        r.addProperty("day_balance", (float) (perDay == 0 ? 0 : round(balance / perDay)));
        return r;
    }

    JsonElement review(String number, String billingId) {
        JsonObject a = account(number);
        JsonObject period = null;
        for (JsonElement e : a.getAsJsonArray("reviews")) {
            JsonObject r = reviewView(a, e.getAsJsonObject());
            if (billingId.equals("current") ? "current".equals(str(r, "status")) : billingId.equals(str(r, "billing_id")) || billingId.equals(r.get("period_id").getAsString())) {
                period = r;
            }
        }
        if (period == null) throw new ApiError(404, "E327", "Record not found", "No review " + billingId);
        double total = num(period, "total_value");
        JsonArray products = new JsonArray();
        double packs = 0;
        for (JsonElement pp : period.getAsJsonArray("powerpacks")) {
            products.add(used(str(pp.getAsJsonObject(), "name"), num(pp.getAsJsonObject(), "price")));
            packs += num(pp.getAsJsonObject(), "price");
        }
        products.add(used("Power used (" + period.get("total_units").getAsInt() + " kWh)", round(Math.max(0, total - packs))));
        double discounts = round(num(a, "credits_value") / 12);
        JsonArray credits = new JsonArray();
        JsonObject out = new JsonObject();
        out.add("products", products);
        out.add("credits_and_rebates", credits);
        out.addProperty("total_savings_price", round(num(a, "savings_value") / Math.max(1, num(a, "savings_months"))));
        out.addProperty("usage_rebate_total", 0.0);
        out.addProperty("concession_total", 0.0);
        double feedIn = 0;
        for (JsonElement f : property(period.get("consumer_id").getAsInt()).getAsJsonArray("feed_in_generation")) {
            LocalDate date = LocalDate.parse(str(f.getAsJsonObject(), "date"));
            if (!date.isBefore(LocalDate.parse(str(period, "start_date"))) && !date.isAfter(LocalDate.parse(str(period, "end_date")))) {
                feedIn += num(f.getAsJsonObject(), "total_feed_in_credit");
            }
        }
        out.addProperty("feed_in_total", round(feedIn));
        out.add("premium_provider_details", JsonNull.INSTANCE);
        out.addProperty("discounts_applied_total", discounts);
        out.addProperty("total_cost", round(total - discounts - feedIn));
        return out;
    }

    private static JsonObject used(String name, double price) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("price", price);
        return o;
    }

    /** A tiny one-page PDF statement for a transaction or billing period id. */
    Object download(String number, int txnId) {
        JsonObject a = account(number);
        String line = null;
        JsonObject txn = transactions.get(txnId);
        if (txn != null && str(txn, "account_number").equals(number)) line = "Receipt " + txnId + ": " + money(num(txn, "amount"));
        for (JsonElement e : a.getAsJsonArray("reviews")) {
            JsonObject r = reviewView(a, e.getAsJsonObject());
            if (r.get("period_id").getAsInt() == txnId) line = "Statement " + str(r, "name") + ": " + money(num(r, "total_value"));
        }
        if (line == null) throw new ApiError(404, "E327", "Record not found", "No document " + txnId);
        String text = "BT /F1 14 Tf 72 720 Td (Account " + number + " - " + line.replace("(", "").replace(")", "") + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) pdf.append(String.format("%010d 00000 n \n", o));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return new StubServer.Raw(200, "application/pdf", pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    // ================================================================ usage

    JsonElement dailyUsage(int consumerId, String from, String to) {
        return wrap("usage", between(property(consumerId).getAsJsonArray("daily_usage"), "date", from, to));
    }

    JsonElement halfHourUsage(int consumerId, String series, String from, String to) {
        return wrap("usages", between(property(consumerId).getAsJsonArray(series), "date", from, to));
    }

    JsonElement registerReadings(int consumerId, String from, String to) {
        return wrap("register_readings", between(property(consumerId).getAsJsonArray("register_readings"), "read_at", from, to));
    }

    /** Copies of the entries whose date field falls in [from, to] by day (either end optional). */
    private JsonArray between(JsonArray entries, String field, String from, String to) {
        LocalDate start = from == null ? null : time(from).toLocalDate(), end = to == null ? null : time(to).toLocalDate();
        if (start != null && end != null && end.isBefore(start)) {
            throw new ApiError(422, "E319", "Invalid date range", "The end date " + to + " is before the start date " + from);
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : entries) {
            LocalDate d = time(str(e.getAsJsonObject(), field)).toLocalDate();
            if ((start == null || !d.isBefore(start)) && (end == null || !d.isAfter(end))) out.add(e.deepCopy());
        }
        return out;
    }

    JsonElement rates(int consumerId) {
        JsonObject r = property(consumerId).getAsJsonObject("rates").deepCopy();
        JsonObject best = null;
        for (JsonElement p : accountOf(consumerId).getAsJsonArray("products")) {
            JsonObject product = productView(p.getAsJsonObject());
            if (best == null || num(product, "percentage_discount") > num(best, "percentage_discount")) best = product;
        }
        r.add("best_product", best == null ? JsonNull.INSTANCE : best);
        // Each rate lists three months' prices: last month's, this month's and next month's.
        JsonArray months = new JsonArray();
        for (int i = -1; i <= 1; i++) months.add(today.plusMonths(i).getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH));
        r.getAsJsonObject("rate_types").add("months", months);
        return r;
    }

    /** TOU daily interval data, binned from the half-hour usage by the property's tariff bins. */
    JsonElement intervalData(int consumerId, String date, String daysBehind, String daysAhead) {
        JsonObject p = property(consumerId);
        JsonArray bins = p.getAsJsonArray("tariff_bins");
        if (!bool(p, "full_tou_pricing") || bins.size() == 0) {
            throw new ApiError(422, "E335", "Tariff plan not configured", "This property has no time-of-use tariff");
        }
        JsonArray hh = p.getAsJsonArray("half_hour_usage");
        LocalDate first = LocalDate.parse(str(hh.get(0).getAsJsonObject(), "date"));
        LocalDate last = LocalDate.parse(str(hh.get(hh.size() - 1).getAsJsonObject(), "date"));
        LocalDate from = first, to = last;
        if (date != null) {
            LocalDate centre = time(date).toLocalDate();
            from = centre.minusDays(integer(daysBehind, 0));
            to = centre.plusDays(integer(daysAhead, 0));
        }
        JsonArray days = new JsonArray();
        for (JsonElement e : hh) {
            JsonObject day = e.getAsJsonObject();
            LocalDate d = LocalDate.parse(str(day, "date"));
            if (d.isBefore(from) || d.isAfter(to)) continue;
            int weekday = d.getDayOfWeek().getValue();
            double[] perBin = new double[bins.size()];
            double total = 0, cost = 0;
            JsonArray usage = day.getAsJsonArray("usage");
            for (int i = 0; i < usage.size(); i++) {
                double kwh = usage.get(i).getAsDouble() / 1000;
                int bin = binAt(bins, weekday, LocalTime.of(i / 2, i % 2 * 30));
                total += kwh;
                if (bin >= 0) {
                    perBin[bin] += kwh;
                    cost += kwh * num(bins.get(bin).getAsJsonObject(), "rate");
                }
            }
            JsonArray usageBins = new JsonArray();
            for (int b = 0; b < bins.size(); b++) {
                JsonObject bin = new JsonObject();
                bin.add("descriptor_reference", bins.get(b).getAsJsonObject().get("reference"));
                bin.addProperty("availability_weekday", weekday);
                bin.addProperty("usage", round(perBin[b]));
                bin.add("colour_index", bins.get(b).getAsJsonObject().get("colour_index"));
                usageBins.add(bin);
            }
            JsonObject out = new JsonObject();
            out.addProperty("date", d.toString());
            out.addProperty("usage", round(total));
            out.addProperty("cost", round(cost));
            out.add("usage_bins", usageBins);
            days.add(out);
        }
        JsonArray details = new JsonArray();
        for (JsonElement b : bins) details.add(pick(b.getAsJsonObject(), new String[]{"reference", "name", "availability_periods"}));
        LocalDate retrievedFrom = from.isBefore(first) ? first : from, retrievedTo = to.isAfter(last) ? last : to;
        JsonObject meta = new JsonObject();
        meta.addProperty("server_date", now().format(DATE_TIME));
        meta.add("retrieved", period(retrievedFrom, retrievedTo, days.size()));
        meta.add("available", period(first, last, hh.size()));
        JsonObject data = new JsonObject();
        data.add("metadata", meta);
        data.add("usage_bin_details", details);
        data.add("daily_usage", days);
        return data;
    }

    private static JsonObject period(LocalDate start, LocalDate end, int days) {
        JsonObject o = new JsonObject();
        o.addProperty("days", days);
        o.addProperty("start_date", start.toString());
        o.addProperty("end_date", end.toString());
        return o;
    }

    private static int binAt(JsonArray bins, int weekday, LocalTime t) {
        for (int b = 0; b < bins.size(); b++) {
            for (JsonElement ap : bins.get(b).getAsJsonObject().getAsJsonArray("availability_periods")) {
                if (ap.getAsJsonObject().get("weekday").getAsInt() != weekday) continue;
                for (JsonElement range : ap.getAsJsonObject().getAsJsonArray("bin_times")) {
                    String[] r = range.getAsString().split("-");
                    LocalTime s = LocalTime.parse(r[0]), e = LocalTime.parse(r[1]);
                    boolean in = s.isBefore(e) ? !t.isBefore(s) && t.isBefore(e) : !t.isBefore(s) || t.isBefore(e);
                    if (in) return b;
                }
            }
        }
        return -1;
    }

    // ================================================================ payments

    private JsonObject preferredMethod(JsonObject account) {
        JsonArray methods = account.getAsJsonArray("payment_methods");
        for (JsonElement m : methods) if (bool(m.getAsJsonObject(), "default")) return m.getAsJsonObject();
        return methods.size() == 0 ? null : methods.get(0).getAsJsonObject();
    }

    private JsonObject paymentMethod(JsonObject account, String id, String type) {
        for (JsonElement m : account.getAsJsonArray("payment_methods")) {
            JsonObject method = m.getAsJsonObject();
            if (method.get("id").getAsString().equals(id) && (type == null || type.equals(str(method, "type")))) return method;
        }
        throw new ApiError(422, "E308", "Invalid payment method", "No payment method " + id + (type == null ? "" : " of type " + type));
    }

    JsonElement paymentDates(String number) {
        JsonObject plan = account(number).getAsJsonObject("payment_plan");
        JsonArray dates = new JsonArray();
        for (JsonElement d : plan.getAsJsonArray("allowed_payment_dates")) {
            LocalDate date = LocalDate.parse(d.getAsString());
            if (date.isAfter(today)) dates.add(date.atStartOfDay().format(ISO));
        }
        JsonObject out = new JsonObject();
        out.addProperty("iso8601_next_payment_date", LocalDate.parse(str(plan, "next_payment_date")).atStartOfDay().format(ISO));
        out.add("iso8601_available_dates", dates);
        return out;
    }

    JsonElement updatePaymentDate(String number, String value) {
        JsonObject a = account(number);
        if (!bool(a, "can_update_next_payment_date")) throw new ApiError(422, "E338", "Change payment date failed", "This account's payment date can't be changed");
        if (value == null) throw new ApiError(422, "E0", "Incorrect parameter", "next_payment_date is required");
        LocalDate wanted = time(value).toLocalDate();
        JsonObject plan = a.getAsJsonObject("payment_plan");
        boolean allowed = false;
        for (JsonElement d : plan.getAsJsonArray("allowed_payment_dates")) allowed |= LocalDate.parse(d.getAsString()).equals(wanted);
        if (!allowed || !wanted.isAfter(today)) {
            throw new ApiError(422, "E338", "Change payment date failed", wanted + " is not one of the available payment dates");
        }
        plan.addProperty("next_payment_date", wanted.toString());
        event(a, firstConsumer(a), "payment_date_changed", "Payment date changed", "Your next payment is now on " + wanted + ".", 0);
        JsonObject out = new JsonObject();
        out.addProperty("next_payment_date", wanted.atStartOfDay().format(DATE_TIME));
        return out;
    }

    JsonElement updatePaymentAmount(String number, String value) {
        JsonObject a = account(number);
        JsonObject plan = a.getAsJsonObject("payment_plan");
        double amount = decimal(value, "current_payment_amount");
        double min = num(plan, "minimum_adjustment_amount"), max = num(plan, "maximum_adjustment_amount");
        if (amount < min || amount > max) {
            throw new ApiError(422, "E0", "Incorrect parameter", "The payment amount must be between " + money(min) + " and " + money(max));
        }
        plan.addProperty("payment_amount", round(amount));
        String message = "Your " + str(plan, "payment_frequency") + " payment is now " + money(amount) + ", starting " + str(plan, "next_payment_date") + ".";
        event(a, firstConsumer(a), "payment_amount_changed", "Payment amount changed", message, 0);
        JsonObject out = new JsonObject();
        out.addProperty("message", message);
        return out;
    }

    JsonElement setDefaultPaymentMethod(String number, String id, String type) {
        JsonObject a = account(number);
        if (id == null) throw new ApiError(422, "E0", "Incorrect parameter", "id is required");
        JsonObject chosen = paymentMethod(a, id, type);
        for (JsonElement m : a.getAsJsonArray("payment_methods")) m.getAsJsonObject().addProperty("default", m == chosen);
        return wrap("payment_methods", a.get("payment_methods").deepCopy());
    }

    JsonElement topUp(String number, String amountText, String methodId, String methodType) {
        JsonObject a = account(number);
        double amount = decimal(amountText, "amount");
        if (amount <= 0) throw new ApiError(422, "E0", "Incorrect parameter", "amount must be more than zero");
        JsonElement max = a.get("maximum_top_up_amount");
        if (max != null && !max.isJsonNull() && amount > max.getAsDouble()) {
            throw new ApiError(422, "E0", "Incorrect parameter", "A top up can be at most " + money(max.getAsDouble()));
        }
        JsonObject method = methodId == null ? preferredMethod(a) : paymentMethod(a, methodId, methodType);
        if (method == null) throw new ApiError(422, "E308", "Invalid payment method", "The account has no payment method");
        JsonObject txn = transaction(number, "top_up", amount, method);
        return status(txn);
    }

    private JsonObject transaction(String number, String kind, double amount, JsonObject method) {
        JsonObject txn = new JsonObject();
        int id = nextId++;
        txn.addProperty("id", id);
        txn.addProperty("account_number", number);
        txn.addProperty("kind", kind);
        txn.addProperty("amount", round(amount));
        txn.add("payment_method_id", method == null ? JsonNull.INSTANCE : method.get("id"));
        txn.addProperty("status", "pending");
        transactions.put(id, txn);
        return txn;
    }

    private static JsonObject status(JsonObject txn) {
        JsonObject out = new JsonObject();
        out.add("transaction_status", txn.get("status"));
        out.add("transaction_id", txn.get("id"));
        return out;
    }

    /** A pending transaction completes the first time it is asked about. */
    JsonElement transaction(String number, int id) {
        JsonObject txn = transactions.get(id);
        if (txn == null || !str(txn, "account_number").equals(number)) throw new ApiError(404, "E327", "Record not found", "No transaction " + id);
        if ("pending".equals(str(txn, "status"))) {
            JsonObject a = account(number);
            txn.addProperty("status", "success");
            double amount = num(txn, "amount");
            if ("top_up".equals(str(txn, "kind"))) {
                a.addProperty("balance", round(num(a, "balance") + amount));
                event(a, firstConsumer(a), "payment_received", "Payment received", money(amount) + " added to your balance.", id);
            } else {
                for (JsonElement item : txn.getAsJsonArray("items")) {
                    JsonObject product = product(a, item.getAsJsonObject().get("id").getAsInt());
                    int quantity = item.getAsJsonObject().get("quantity").getAsInt();
                    if (bool(product, "pack") && product.get("remaining_packs") != null && !product.get("remaining_packs").isJsonNull()) {
                        product.addProperty("remaining_packs", Math.max(0, product.get("remaining_packs").getAsInt() - quantity));
                    } else if (!bool(product, "pack")) {
                        product.addProperty("remaining_price", round(Math.max(0, num(product, "remaining_price") - item.getAsJsonObject().get("quantity").getAsDouble())));
                    }
                    // A dollar product can still be bought while dollars of it are left.
                    product.addProperty("got_it", bool(product, "pack") || num(product, "remaining_price") <= 0);
                }
                a.addProperty("discount_vouchers_balance", round(num(a, "discount_vouchers_balance") - num(txn, "vouchers_used")));
                a.addProperty("balance", round(num(a, "balance") - num(txn, "credit_used")));
                if (bool(txn, "settle_debit") && num(a, "balance") < 0) a.addProperty("balance", 0.0);
                event(a, firstConsumer(a), "purchase", "Purchase complete", money(num(txn, "products_total")) + " of products bought.", id);
            }
        }
        return status(txn);
    }

    // ================================================================ products

    private JsonObject product(JsonObject account, int id) {
        for (JsonElement p : account.getAsJsonArray("products")) if (p.getAsJsonObject().get("id").getAsInt() == id) return p.getAsJsonObject();
        throw new ApiError(422, "E333", "Product unavailable", "No product " + id + " on this account");
    }

    private static JsonObject productView(JsonObject seed) {
        JsonObject p = seed.deepCopy();
        JsonElement remaining = p.get("remaining_packs");
        // A product that is no pack keeps its remaining_price as the dollars still to be bought.
        if (remaining != null && !remaining.isJsonNull() && bool(p, "pack")) {
            int left = remaining.getAsInt();
            p.addProperty("sold_out", left == 0);
            p.addProperty("remaining_price", round(left * num(p, "price_per_pack")));
            p.addProperty("remaining_value", round(left * num(p, "value_per_pack")));
        }
        return p;
    }

    JsonElement products(String number) {
        JsonArray out = new JsonArray();
        for (JsonElement p : account(number).getAsJsonArray("products")) out.add(productView(p.getAsJsonObject()));
        return wrap("products", out);
    }

    JsonElement productRates(String number, int productId) {
        JsonObject a = account(number);
        double factor = 1 - num(product(a, productId), "percentage_discount") / 100;
        JsonArray out = new JsonArray();
        for (JsonElement e : a.getAsJsonArray("properties")) {
            JsonObject p = e.getAsJsonObject();
            JsonArray chargeable = new JsonArray();
            for (JsonElement base : p.getAsJsonObject("rates").getAsJsonObject("rate_types").getAsJsonArray("base_rates")) {
                JsonObject rate = pick(base.getAsJsonObject(), new String[]{"description", "meter_number"});
                JsonArray rates = new JsonArray();
                JsonArray monthly = base.getAsJsonObject().getAsJsonArray("rates");
                for (JsonElement r : monthly) {
                    // This month's rate, the middle of the three months each rate lists.
                    if (r != monthly.get(1)) continue;
                    // "base" is the rate with the product, "effective" the one without.
                    JsonArray inclusive = r.getAsJsonObject().getAsJsonArray("inclusive");
                    JsonArray discounted = new JsonArray();
                    for (JsonElement v : inclusive) discounted.add(round(v.getAsDouble() * factor));
                    JsonObject withProduct = new JsonObject(), without = new JsonObject();
                    withProduct.addProperty("rate_type", "base");
                    withProduct.add("inclusive", discounted);
                    without.addProperty("rate_type", "effective");
                    without.add("inclusive", inclusive.deepCopy());
                    rates.add(withProduct);
                    rates.add(without);
                }
                rate.add("rates", rates);
                chargeable.add(rate);
            }
            JsonObject productRates = new JsonObject();
            productRates.add("chargeable_rates", chargeable);
            JsonObject entry = new JsonObject();
            entry.add("consumer_id", p.get("consumer_id"));
            entry.add("product_rates", productRates);
            out.add(entry);
        }
        return out;
    }

    /** POST purchases: {products[{id,quantity,price,value}], settle_debit, payment_method_id, payment_method_type}. */
    JsonElement purchase(String number, JsonObject body) {
        JsonObject a = account(number);
        boolean active = false;
        for (JsonElement p : a.getAsJsonArray("properties")) active |= "active".equals(str(p.getAsJsonObject(), "status"));
        if (!active) throw new ApiError(422, "E9", "Property inactive", "The account has no active property");
        JsonElement list = body.get("products");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            throw new ApiError(422, "E2", "Must be in array format", "products[] is required");
        }
        JsonArray items = new JsonArray();
        double total = 0;
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            JsonObject product = product(a, (int) decimal(str(item, "id"), "products[][id]"));
            double quantity = decimal(str(item, "quantity"), "products[][quantity]");
            JsonElement max = product.get("max_quantity"), remaining = product.get("remaining_packs");
            // A product that is no pack is bought by a dollar amount, sent as its quantity.
            boolean dollars = !bool(product, "pack");
            if (quantity <= 0 || (dollars ? quantity > num(product, "remaining_price") : quantity != Math.floor(quantity)
                    || max != null && !max.isJsonNull() && quantity > max.getAsInt()
                    || remaining != null && !remaining.isJsonNull() && quantity > remaining.getAsInt())) {
                throw new ApiError(422, "E13", "Purchase quantity invalid", "Can't buy " + quantity + " of product " + product.get("id"));
            }
            if (bool(product, "sold_out")) throw new ApiError(422, "E333", "Product unavailable", str(product, "name") + " is sold out");
            JsonObject bought = new JsonObject();
            bought.add("id", product.get("id"));
            bought.addProperty("quantity", dollars ? (Number) quantity : (int) quantity);
            items.add(bought);
            total += dollars ? quantity : quantity * num(product, "price_per_pack");
        }
        String methodId = body.has("payment_method_id") && !body.get("payment_method_id").isJsonNull() ? body.get("payment_method_id").getAsString() : null;
        String methodType = body.has("payment_method_type") && !body.get("payment_method_type").isJsonNull() ? body.get("payment_method_type").getAsString() : null;
        JsonObject method = methodId == null ? preferredMethod(a) : paymentMethod(a, methodId, methodType);
        // As the cart shows it: vouchers come off the products, then credit; an included owing is added instead.
        double balance = num(a, "balance"), vouchersUsed = Math.min(total, Math.max(0, num(a, "discount_vouchers_balance")));
        double creditUsed = balance > 0 ? Math.min(balance, total - vouchersUsed) : 0;
        boolean settleDebit = "true".equals(str(body, "settle_debit"));
        double due = total - vouchersUsed - creditUsed + (balance < 0 && settleDebit ? -balance : 0);
        JsonObject txn = transaction(number, "purchase", due, method);
        txn.add("items", items);
        txn.addProperty("products_total", round(total));
        txn.addProperty("vouchers_used", round(vouchersUsed));
        txn.addProperty("credit_used", round(creditUsed));
        txn.addProperty("settle_debit", settleDebit);
        return status(txn);
    }

    // ================================================================ meter readings

    /** POST meter_readings: {readings[{register_number, reading}], exception}. */
    JsonElement meterReadings(int consumerId, JsonObject body) {
        JsonObject p = property(consumerId);
        JsonObject a = accountOf(consumerId);
        JsonElement list = body.get("readings");
        if (list == null || !list.isJsonArray()) throw new ApiError(422, "E2", "Must be in array format", "readings[] is required");
        boolean exception = "true".equals(str(body, "exception"));
        int visible = 0;
        for (JsonElement r : p.getAsJsonArray("registers")) if (!bool(r.getAsJsonObject(), "hidden")) visible++;
        if (list.getAsJsonArray().size() < visible) {
            throw new ApiError(422, "E5", "Insufficient readings", "Expected a reading for each of the " + visible + " registers");
        }
        List<Object[]> accepted = new ArrayList<>();
        boolean lower = false;
        for (JsonElement e : list.getAsJsonArray()) {
            String number = str(e.getAsJsonObject(), "register_number"), value = str(e.getAsJsonObject(), "reading");
            JsonObject register = null;
            for (JsonElement r : p.getAsJsonArray("registers")) if (str(r.getAsJsonObject(), "number").equals(number)) register = r.getAsJsonObject();
            if (register == null) throw new ApiError(422, "E3", "Register not found", "No register " + number + " at this property");
            if (value == null || !value.trim().matches("\\d+(\\.\\d+)?")) throw new ApiError(422, "E4", "Numerical value only", "Reading for register " + number + " must be a number");
            long reading = (long) Double.parseDouble(value.trim());
            long previous = (long) Double.parseDouble(str(register.getAsJsonObject("last_reading"), "value"));
            if (reading < previous && !exception) {
                throw new ApiError(422, "E312", "Readings not accepted", "Register " + number + " reads lower than its last reading of " + previous);
            }
            lower |= reading < previous;
            accepted.add(new Object[]{register, reading, previous});
        }
        String at = now().format(DATE_TIME);
        JsonArray values = new JsonArray();
        long used = 0;
        for (Object[] r : accepted) {
            JsonObject register = (JsonObject) r[0];
            JsonObject last = new JsonObject();
            last.addProperty("type", "customer");
            last.addProperty("at", at);
            last.addProperty("value", String.valueOf(r[1]));
            used += (long) r[1] - (long) r[2];
            register.add("last_reading", last);
            JsonObject v = new JsonObject();
            v.add("register_number", register.get("number"));
            v.addProperty("value", String.valueOf(r[1]));
            values.add(v);
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("read_at", at);
        entry.add("readings", values);
        p.getAsJsonArray("register_readings").add(entry);
        JsonArray alerts = a.getAsJsonArray("alerts");
        for (int i = alerts.size() - 1; i >= 0; i--) {
            JsonObject alert = alerts.get(i).getAsJsonObject();
            if (alert.get("consumer_id").getAsInt() == consumerId && str(alert, "alert_type").matches("meter_read_wanted|final_meter_read_needed")) alerts.remove(i);
        }
        String message = lower
                ? "Thanks. Your reading is lower or higher than we expected, so we'll check it before we use it."
                : "Thanks. You've used " + Math.max(0, used) + " kWh since your last reading.";
        event(a, consumerId, "meter_read", "Meter reading received", message, 0);
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        out.addProperty("status", lower ? "pending" : "accepted");
        out.addProperty("message", message);
        return out;
    }

    // ================================================================ annotations

    JsonElement categories(int consumerId) {
        return wrap("annotation_categories", property(consumerId).get("annotation_categories").deepCopy());
    }

    JsonElement createCategory(int consumerId, String name, String icon, String visible) {
        JsonObject p = property(consumerId);
        if (name == null || name.trim().isEmpty()) throw new ApiError(422, "E328", "Category operation failed", "category[name] is required");
        JsonObject c = new JsonObject();
        c.addProperty("id", nextId++);
        c.addProperty("name", name.trim());
        c.addProperty("icon_name", icon);
        c.addProperty("visible", !"false".equals(visible));
        c.addProperty("default", false);
        p.getAsJsonArray("annotation_categories").add(c);
        return wrap("annotation_category", c.deepCopy());
    }

    JsonElement deleteCategory(int consumerId, int id) {
        JsonArray list = property(consumerId).getAsJsonArray("annotation_categories");
        for (int i = 0; i < list.size(); i++) {
            JsonObject c = list.get(i).getAsJsonObject();
            if (c.get("id").getAsInt() != id) continue;
            if (bool(c, "default")) throw new ApiError(422, "E328", "Category operation failed", "Default categories can't be deleted");
            list.remove(i);
            return wrap("annotation_category", c);
        }
        throw new ApiError(404, "E327", "Record not found", "No category " + id);
    }

    JsonElement annotations(int consumerId, String from, String to) {
        return wrap("annotations", between(property(consumerId).getAsJsonArray("annotations"), "started_at", from, to));
    }

    JsonElement saveAnnotation(int consumerId, Integer id, String startedAt, String categoryId, String endedAt, String description) {
        JsonObject p = property(consumerId);
        if (startedAt == null || categoryId == null) throw new ApiError(422, "E0", "Incorrect parameter", "annotation[started_at] and annotation[annotation_category_id] are required");
        int category = (int) decimal(categoryId, "annotation[annotation_category_id]");
        boolean known = false;
        for (JsonElement c : p.getAsJsonArray("annotation_categories")) known |= c.getAsJsonObject().get("id").getAsInt() == category;
        if (!known) throw new ApiError(404, "E327", "Record not found", "No category " + category);
        LocalDateTime start = time(startedAt), end = endedAt == null ? null : time(endedAt);
        if (end != null && end.isBefore(start)) throw new ApiError(422, "E319", "Invalid date range", "ended_at is before started_at");
        JsonObject a = null;
        if (id != null) {
            for (JsonElement e : p.getAsJsonArray("annotations")) if (e.getAsJsonObject().get("id").getAsInt() == id) a = e.getAsJsonObject();
            if (a == null) throw new ApiError(404, "E327", "Record not found", "No annotation " + id);
        } else {
            a = new JsonObject();
            a.addProperty("id", nextId++);
            p.getAsJsonArray("annotations").add(a);
        }
        a.addProperty("category_id", category);
        a.addProperty("description", description == null ? "" : description);
        a.addProperty("started_at", start.format(DATE_TIME));
        a.addProperty("ended_at", end == null ? null : end.format(DATE_TIME));
        return wrap("annotation", a.deepCopy());
    }

    Object deleteAnnotation(int consumerId, int id) {
        JsonArray list = property(consumerId).getAsJsonArray("annotations");
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAsJsonObject().get("id").getAsInt() == id) {
                list.remove(i);
                return new StubServer.Raw(204, null, null);
            }
        }
        throw new ApiError(404, "E327", "Record not found", "No annotation " + id);
    }

    // ================================================================ notifications and timeline

    JsonElement notificationSettings(String number) {
        return wrap("notifications", account(number).get("notification_settings").deepCopy());
    }

    /** PUT body notifications[basic|advanced][][type, push_id, push_enabled, config_value, email_enabled]. */
    JsonElement updateNotificationSettings(String number, JsonObject body) {
        JsonObject settings = account(number).getAsJsonObject("notification_settings");
        JsonObject sent = body.has("notifications") && body.get("notifications").isJsonObject() ? body.getAsJsonObject("notifications") : new JsonObject();
        for (String group : new String[]{"basic", "advanced"}) {
            if (!sent.has(group) || !sent.get(group).isJsonArray()) continue;
            for (JsonElement e : sent.getAsJsonArray(group)) {
                JsonObject in = e.getAsJsonObject();
                JsonObject target = null;
                for (JsonElement s : settings.getAsJsonArray(group)) {
                    JsonObject candidate = s.getAsJsonObject();
                    if (str(candidate, "type").equals(str(in, "type")) && (in.get("push_id") == null || str(candidate, "push_id").equals(str(in, "push_id")))) target = candidate;
                }
                if (target == null) throw new ApiError(422, "E0", "Incorrect parameter", "Unknown " + group + " notification " + str(in, "type"));
                if (in.has("push_enabled")) target.addProperty("push_enabled", "true".equals(str(in, "push_enabled")));
                if (in.has("email_enabled") && target.has("email_enabled")) target.addProperty("email_enabled", "true".equals(str(in, "email_enabled")));
                if (in.has("config_value") && target.has("config_value")) target.addProperty("config_value", (int) decimal(str(in, "config_value"), "config_value"));
            }
        }
        return wrap("notifications", settings.deepCopy());
    }

    /** POST notifications/read: ids[] of timeline events. */
    JsonElement markRead(String number, JsonObject body) {
        JsonObject a = account(number);
        JsonElement ids = body.get("ids");
        if (ids == null || !ids.isJsonArray()) throw new ApiError(422, "E2", "Must be in array format", "ids[] is required");
        for (JsonElement e : a.getAsJsonArray("timeline")) {
            JsonObject event = e.getAsJsonObject();
            for (JsonElement id : ids.getAsJsonArray()) if (event.get("event_object_id").getAsString().equals(id.getAsString())) {
                event.addProperty("read", true);
                event.addProperty("iso8601_read_at", now().format(DATE_TIME));
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("unread_notification_count", unreadCount(number));
        return out;
    }

    int unreadCount(String number) {
        int unread = 0;
        for (JsonElement e : account(number).getAsJsonArray("timeline")) if (unread(e.getAsJsonObject())) unread++;
        return unread;
    }

    /** The unread count is of notifications, the events the app marks read. */
    private static boolean unread(JsonObject event) {
        return "notification_events".equals(str(event, "type")) && !bool(event, "read");
    }

    JsonElement timeline(String number, String from, String to) {
        JsonArray events = between(account(number).getAsJsonArray("timeline"), "occurred_at", from, to);
        List<JsonElement> sorted = new ArrayList<>();
        events.forEach(sorted::add);
        sorted.sort((x, y) -> str(y.getAsJsonObject(), "occurred_at").compareTo(str(x.getAsJsonObject(), "occurred_at")));
        JsonArray out = new JsonArray();
        for (JsonElement e : sorted) {
            e.getAsJsonObject().remove("read");
            out.add(e);
        }
        return wrap("timeline", out);
    }

    private void event(JsonObject account, int consumerId, String type, String title, String description, int txnId) {
        JsonObject e = new JsonObject();
        e.addProperty("event_object_id", nextId++);
        e.addProperty("txn_id", txnId);
        e.addProperty("consumer_id", consumerId);
        e.addProperty("cause_type", type);
        e.addProperty("cause_id", txnId);
        e.addProperty("occurred_at", now().format(DATE_TIME));
        e.add("iso8601_read_at", JsonNull.INSTANCE);
        e.addProperty("type", type);
        e.addProperty("app_destination", 0);
        e.addProperty("title", title);
        e.add("description", arrayOf(new JsonPrimitive(description)));
        e.add("rich_description", JsonNull.INSTANCE);
        e.addProperty("read", false);
        account.getAsJsonArray("timeline").add(e);
    }

    private static int firstConsumer(JsonObject account) {
        return account.getAsJsonArray("properties").get(0).getAsJsonObject().get("consumer_id").getAsInt();
    }

    // ================================================================ helpers

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonArray arrayOf(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement i : items) a.add(i);
        return a;
    }

    private static JsonObject pick(JsonObject from, String[] keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.add(k, from.has(k) ? from.get(k).deepCopy() : JsonNull.INSTANCE);
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equals(e.getAsString()));
    }

    private static double round(double v) { return Math.round(v * 100) / 100.0; }

    private static String money(double v) { return String.format(Locale.ENGLISH, "$%.2f", v); }

    private static double decimal(String value, String name) {
        try {
            return Double.parseDouble(value.trim());
        } catch (RuntimeException e) {
            throw new ApiError(422, "E4", "Numerical value only", name + " must be a number, not " + value);
        }
    }

    private static int integer(String value, int fallback) {
        return value == null ? fallback : (int) decimal(value, "days");
    }

    /**
     * Reads the date forms the app sends or stores: yyyy-MM-dd[ HH:mm:ss], ISO 8601 with T, the
     * Date.toString() text Retrofit sends for Date query/field values, or epoch milliseconds.
     */
    static LocalDateTime time(String s) {
        String v = s.trim();
        try {
            if (v.matches("\\d{4}-\\d{2}-\\d{2}")) return LocalDate.parse(v).atStartOfDay();
            if (v.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}(:\\d{2})?")) return LocalDateTime.parse(v.replace(' ', 'T'));
            if (v.matches("\\d{4}-\\d{2}-\\d{2}T.*")) {
                // A trailing Z is dropped and the rest is read as a local time, not converted from
                // UTC as ISO 8601 defines; only an explicit numeric offset is converted to the
                // system zone.
                return v.matches(".*(Z|[+-]\\d{2}:?\\d{2})$") && !v.endsWith("Z")
                        ? java.time.OffsetDateTime.parse(v).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
                        : LocalDateTime.parse(v.replaceAll("Z$", "").replaceAll("\\.\\d+$", ""));
            }
            if (v.matches("\\d{10,13}")) {
                long n = Long.parseLong(v);
                return LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(v.length() == 10 ? n * 1000 : n), ZoneId.systemDefault());
            }
            java.util.Date d = new SimpleDateFormat("EEE MMM d HH:mm:ss zzz yyyy", Locale.ENGLISH).parse(v);
            return LocalDateTime.ofInstant(d.toInstant(), ZoneId.systemDefault());
        } catch (Exception e) {
            throw new ApiError(422, "E0", "Incorrect parameter", "Can't read the date " + s);
        }
    }
}
