/*
 * Stand-in for the exam API server (a replacement, not the real service), for local runs and tests:
 * the routes of the app's ApiService and the in-memory state behind them. Every reply is the
 * envelope {"code","success","message","data"}; errors are HTTP 4xx with the same body.
 */
package examserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class Handlers {

    /** Tokens live a day, well beyond the 8 hours inside which the app refreshes. */
    static final long TOKEN_SECONDS = 24 * 3600;
    /** An enrolment may be started within 14 days of enrolling (or of payment). */
    static final long WINDOW_SECONDS = 14 * 24 * 3600;

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static final Set<String> PUBLIC = Set.of("POST app/update", "POST user/login", "POST user/register",
            "POST user/verify", "POST user/resend", "PUT user/forogt", "POST auth/oauth2/login",
            "POST auth/oauth2/register", "POST notification/promotion");
    private static final Set<String> PRIVATE = Set.of("DELETE user/logout", "POST profile/verify-email",
            "PUT profile/manage", "GET profile/manage", "PUT profile/change-password", "GET test", "POST test",
            "PUT test", "POST test/get_enrolment", "POST test/enroll", "PUT token/jwtrefrash",
            "POST test/face_match", "POST test/history_and_report", "POST test/is_started", "POST test/interrupt",
            "POST test/save_feedback", "POST profile/imageUpload", "POST profile", "POST profile/check-verify-email",
            "POST test/get_orders", "POST profile/getTestRecord", "POST profile/message/read",
            "POST profile/message", "GET profile/best");

    /** ProfileInfoBean keys kept per user; UserEmail, Isverified, IsTested and studentId are the server's. */
    private static final String[] PROFILE_KEYS = {"Userphoto", "firstName", "lastName", "lastNameCN", "firstNameCN",
            "dayOfBirth", "sex", "email", "backupEmail", "UserPhoneZone", "UserPhoneNo", "shippingAddress1",
            "shippingAddress2", "zipCode", "UserRegion", "UserCountry"};
    private static final Map<String, String> ALTERNATES = Map.of("birthDay", "dayOfBirth", "Region", "UserRegion",
            "Country", "UserCountry");

    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    static final class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static final class User {
        int id;
        String email;
        String password;
        String tmpPassword;
        boolean active;
        String verifiedEmail = "";
        boolean testUser;
        String activateToken;
        String activateCode;
        String emailToken;
        String emailCode;
        String emailTo;
        String socialMedia = "";
        String socialUid = "";
        long registered;
        long lastLogin;
        int loginTimes;
        final Map<String, String> profile = new HashMap<>();

        String get(String key) {
            return profile.getOrDefault(key, "");
        }
    }

    static final class Token {
        final User user;
        long exp;

        Token(User user, long exp) {
            this.user = user;
            this.exp = exp;
        }
    }

    static final class Answer {
        final int index;
        final int audioBytes;

        Answer(int index, int audioBytes) {
            this.index = index;
            this.audioBytes = audioBytes;
        }
    }

    /** An enrolment in a level; its id is the test id of the one sitting it allows. */
    static final class Enrolment {
        int id;
        User user;
        int level;
        int ver;
        Order order;
        boolean paid;
        boolean started;
        boolean interrupted;
        boolean ended;
        long enrolled;
        long expires;
        long endedAt;
        final Map<Integer, Answer> answers = new LinkedHashMap<>();
        /** Percentages per report part once scored: recognition, pinyin, comprehension, listening, speaking, total. */
        Map<String, Double> score;
        boolean pass;
        String reportKey;
        JsonObject feedback;
    }

    static final class Order {
        int id;
        Enrolment enrolment;
        int price;
        boolean paid;
        long paidAt;
        String method = "";
    }

    static final class Message {
        int id;
        User user;
        String title;
        String text;
        String html;
        long time;
        boolean read;
    }

    private final String base;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> byEmail = new HashMap<>();
    private final Map<String, User> bySocial = new HashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final List<Enrolment> enrolments = new ArrayList<>();
    private final Map<Integer, Order> orders = new LinkedHashMap<>();
    private final List<Message> messages = new ArrayList<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final Map<String, byte[]> generated = new ConcurrentHashMap<>();
    private int nextUser = 1001;
    private int nextTest = 5001;
    private int nextOrder = 9001;
    private int nextMessage = 1;
    private int nextImage = 1;
    /** What app/update announces: the installed version, with no download, until a test announces another. */
    private JsonObject version = version("1.0.0", 1, "", false);

    Handlers(String base) {
        this.base = base;
    }

    Reply handle(String method, String path, Map<String, String> query, byte[] body, String jwt) {
        Reply reply;
        try {
            if (method.equals("GET") && path.startsWith("media/")) {
                reply = media(path.substring("media/".length()));
            } else if (method.equals("POST") && path.equals("app/payment/webpay")) {
                synchronized (this) {
                    reply = paymentPage(new String(body, StandardCharsets.UTF_8), jwt);
                }
            } else if (method.equals("GET") && path.startsWith("promotion/")) {
                reply = promotionPage(path.substring("promotion/".length()));
            } else if (method.equals("GET") && path.startsWith("report/")) {
                synchronized (this) {
                    reply = report(path.substring("report/".length()));
                }
            } else {
                synchronized (this) {
                    reply = envelope(200, true, "success", route(method, path, query, body, jwt));
                }
            }
        } catch (ApiError e) {
            reply = error(e.status, e.getMessage());
        }
        System.out.println("[examserver] " + method + " /" + path + " -> " + reply.status);
        return reply;
    }

    // ---------------------------------------------------------------- routing

    private JsonElement route(String method, String path, Map<String, String> query, byte[] body, String jwt) {
        String key = method + " " + path;
        boolean end = method.equals("PUT") && path.matches("test/[^/]+/end");
        if (!PUBLIC.contains(key) && !PRIVATE.contains(key) && !end) {
            boolean known = path.matches("test/[^/]+/end");
            for (String route : PUBLIC) {
                known |= route.endsWith(" " + path);
            }
            for (String route : PRIVATE) {
                known |= route.endsWith(" " + path);
            }
            throw new ApiError(known ? 405 : 404, "no route " + key);
        }
        if (PUBLIC.contains(key)) {
            switch (key) {
                case "POST app/update": return appUpdate(json(body));
                case "POST user/login": return login(json(body));
                case "POST user/register": return register(json(body));
                case "POST user/verify": return verify(json(body));
                case "POST user/resend": return resend(json(body));
                case "PUT user/forogt": return forgot(json(body));
                case "POST auth/oauth2/login": return socialLogin(json(body));
                case "POST auth/oauth2/register": return socialRegister(json(body));
                default: return promotions(optionalUser(jwt));
            }
        }
        User u = user(jwt);
        if (end) {
            return endTest(u, number(path.substring("test/".length(), path.length() - "/end".length()), "testid"));
        }
        switch (key) {
            case "DELETE user/logout":
                tokens.remove(jwt);
                return JsonNull.INSTANCE;
            case "POST profile/verify-email": return requestEmailCode(u, json(body));
            case "POST profile/check-verify-email": return checkEmailCode(u, json(body));
            case "GET profile/manage": return profile(u);
            case "PUT profile/manage": return updateProfile(u, json(body));
            case "PUT profile/change-password": return changePassword(u, json(body));
            case "POST profile/imageUpload": return imageUpload(u, json(body));
            case "GET profile/best": return best(u);
            case "POST profile": return testHistory(u);
            case "POST profile/getTestRecord": return testRecord(u);
            case "POST profile/message": return messages(u);
            case "POST profile/message/read": return readMessage(u, json(body));
            case "PUT token/jwtrefrash": return issue(u);
            case "POST test/get_enrolment": return json(body).has("get_latest") ? latestEnrolment(u) : enrolmentList(u);
            case "POST test/enroll": return enroll(u, json(body));
            case "POST test/is_started": {
                JsonObject o = new JsonObject();
                o.addProperty("is_test_started", enrolment(u, integer(json(body), "test_id")).started);
                return o;
            }
            case "GET test": return subjects(number(query.get("levelID"), "levelID"), number(query.get("ver"), "ver"));
            case "POST test": return startTest(u, json(body));
            case "PUT test": return uploadAnswers(u, json(body));
            case "POST test/interrupt": return interrupt(u, json(body));
            case "POST test/save_feedback": {
                JsonObject o = json(body);
                enrolment(u, integer(o, "test_id")).feedback = o;
                return JsonNull.INSTANCE;
            }
            case "POST test/face_match": return faceMatch(u, json(body));
            case "POST test/history_and_report": return history(u);
            default: return orderList(u);
        }
    }

    // ---------------------------------------------------------------- accounts and tokens

    private JsonElement appUpdate(JsonObject o) {
        if (!"android".equalsIgnoreCase(str(o, "os"))) {
            throw new ApiError(400, "unknown os: " + str(o, "os"));
        }
        return version.deepCopy();
    }

    private JsonElement login(JsonObject o) {
        User u = byEmail.get(email(o, "useremail"));
        if (u == null) {
            throw new ApiError(404, "This account is not registered");
        }
        if (!u.active) {
            throw new ApiError(406, "This account is not activated yet");
        }
        String password = str(o, "loginpwd");
        if (u.tmpPassword != null && u.tmpPassword.equals(password)) {
            u.password = u.tmpPassword;
            u.tmpPassword = null;
        } else if (u.password == null || !u.password.equals(password)) {
            throw new ApiError(400, "Wrong password");
        }
        return loginInfo(u);
    }

    private JsonElement register(JsonObject o) {
        String email = email(o, "useremail");
        String password = str(o, "loginpwd");
        if (!email.contains("@") || password == null || password.isEmpty()) {
            throw new ApiError(422, "An e-mail address and a password are required");
        }
        if (byEmail.containsKey(email)) {
            throw new ApiError(409, "This e-mail address is already registered");
        }
        User u = newUser(str(o, "useremail").trim());
        u.password = password;
        u.profile.put("firstName", nz(str(o, "firstname")));
        u.profile.put("lastName", nz(str(o, "lastname")));
        return newActivation(u);
    }

    private JsonElement verify(JsonObject o) {
        User u = inactive(email(o, "useremail"));
        String code = str(o, "activecode_sms");
        if (!u.activateToken.equals(str(o, "activecode")) || code == null || !u.activateCode.equals(code.trim())) {
            throw new ApiError(400, "The activation code is wrong");
        }
        u.active = true;
        message(u, "Welcome", "Your account " + u.email + " is active. Enrol in a level to take your first test.", "");
        return loginInfo(u);
    }

    private JsonElement resend(JsonObject o) {
        return newActivation(inactive(email(o, "useremail")));
    }

    private User inactive(String email) {
        User u = byEmail.get(email);
        if (u == null) {
            throw new ApiError(404, "This account is not registered");
        }
        if (u.active) {
            throw new ApiError(409, "This account is already activated");
        }
        return u;
    }

    private JsonElement newActivation(User u) {
        u.activateToken = randomToken();
        u.activateCode = digits();
        System.out.println("[examserver] activation code for " + u.email + ": " + u.activateCode);
        JsonObject o = new JsonObject();
        o.addProperty("activate_code", u.activateToken);
        return o;
    }

    private JsonElement forgot(JsonObject o) {
        User u = byEmail.get(email(o, "useremail"));
        if (u != null) {
            StringBuilder pwd = new StringBuilder();
            for (int i = 0; i < 8; i++) {
                pwd.append("abcdefghjkmnpqrstuvwxyz23456789".charAt(random.nextInt(31)));
            }
            u.tmpPassword = pwd.toString();
            System.out.println("[examserver] password reset for " + u.email + ": temporary password " + u.tmpPassword);
        }
        return new JsonObject();
    }

    private JsonElement socialLogin(JsonObject o) {
        User u = bySocial.get(socialKey(o));
        if (u == null) {
            throw new ApiError(404, "No account is linked to this " + str(o, "social_media") + " sign-in");
        }
        return loginInfo(u);
    }

    private JsonElement socialRegister(JsonObject o) {
        String key = socialKey(o);
        if (bySocial.containsKey(key)) {
            throw new ApiError(409, "This " + str(o, "social_media") + " account is already registered");
        }
        String email = email(o, "useremail");
        User u = email.isEmpty() ? null : byEmail.get(email);
        if (u == null) {
            u = newUser(nz(str(o, "useremail")).trim());
            message(u, "Welcome", "Your account is active. Enrol in a level to take your first test.", "");
        }
        if (u.get("firstName").isEmpty() && u.get("lastName").isEmpty()) {
            u.profile.put("firstName", nz(str(o, "firstName")));
            u.profile.put("lastName", nz(str(o, "lastName")));
        }
        u.active = true;
        u.socialMedia = str(o, "social_media");
        u.socialUid = str(o, "uid");
        bySocial.put(key, u);
        return JsonNull.INSTANCE;
    }

    private String socialKey(JsonObject o) {
        String platform = nz(str(o, "social_media")).trim().toLowerCase(Locale.ROOT);
        String uid = nz(str(o, "uid")).trim();
        if (platform.isEmpty() || uid.isEmpty()) {
            throw new ApiError(422, "social_media and uid are required");
        }
        return platform + ":" + uid;
    }

    private User newUser(String email) {
        User u = new User();
        u.id = nextUser++;
        u.email = email;
        u.registered = now();
        if (!email.isEmpty()) {
            byEmail.put(email.toLowerCase(Locale.ROOT), u);
        }
        return u;
    }

    private JsonObject loginInfo(User u) {
        u.loginTimes++;
        u.lastLogin = now();
        JsonObject o = issue(u);
        JsonObject d = new JsonObject();
        d.addProperty("studentid", u.id);
        d.addProperty("loginname", u.email);
        d.addProperty("useremail", u.email);
        d.addProperty("firstname", u.get("firstName"));
        d.addProperty("lastname", u.get("lastName"));
        d.addProperty("userphoto", u.get("Userphoto"));
        d.addProperty("usersex", u.get("sex"));
        d.addProperty("dayOfBirth", u.get("dayOfBirth"));
        d.addProperty("userphonezone", u.get("UserPhoneZone"));
        d.addProperty("userphoneno", u.get("UserPhoneNo"));
        d.addProperty("userregion", u.get("UserRegion"));
        d.addProperty("zip_code", u.get("zipCode"));
        d.addProperty("shipping_address_1", u.get("shippingAddress1"));
        d.addProperty("shipping_address_2", u.get("shippingAddress2"));
        d.addProperty("userstatus", 1);
        d.addProperty("istestuser", u.testUser ? 1 : 0);
        d.addProperty("is_need_pay", u.testUser ? 0 : 1);
        d.addProperty("havesocial", u.socialUid.isEmpty() ? 0 : 1);
        d.addProperty("social_uid", u.socialUid);
        d.addProperty("socialmediatype", u.socialMedia);
        d.addProperty("social_active", u.socialUid.isEmpty() ? 0 : 1);
        d.addProperty("show_score", 1);
        d.addProperty("show_report", 1);
        d.addProperty("logintimes", u.loginTimes);
        d.addProperty("lastlogintime", time(u.lastLogin));
        d.addProperty("regtime", time(u.registered));
        o.add("userData", d);
        return o;
    }

    /** A new token for the user: {"jwt", "exp"} with exp in Unix seconds. */
    private JsonObject issue(User u) {
        String jwt = randomToken();
        Token t = new Token(u, now() + TOKEN_SECONDS);
        tokens.put(jwt, t);
        JsonObject o = new JsonObject();
        o.addProperty("jwt", jwt);
        o.addProperty("exp", t.exp);
        return o;
    }

    private User user(String jwt) {
        if (jwt == null || jwt.isEmpty()) {
            throw new ApiError(401, "Please log in");
        }
        Token t = tokens.get(jwt);
        if (t == null) {
            throw new ApiError(401, "Your session is not valid, please log in again");
        }
        if (t.exp <= now()) {
            tokens.remove(jwt);
            throw new ApiError(401, "Your session has expired, please log in again");
        }
        return t.user;
    }

    private User optionalUser(String jwt) {
        Token t = jwt == null ? null : tokens.get(jwt);
        return t != null && t.exp > now() ? t.user : null;
    }

    // ---------------------------------------------------------------- profile

    private JsonElement profile(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("IsTested", enrolments.stream().anyMatch(e -> e.user == u && e.score != null));
        o.addProperty("studentId", u.id);
        o.addProperty("Isverified", !u.get("email").isEmpty() && u.get("email").equals(u.verifiedEmail));
        o.addProperty("UserEmail", u.email);
        for (String key : PROFILE_KEYS) {
            o.addProperty(key, u.get(key));
        }
        return o;
    }

    private JsonElement updateProfile(User u, JsonObject o) {
        for (Map.Entry<String, JsonElement> entry : o.entrySet()) {
            String key = ALTERNATES.getOrDefault(entry.getKey(), entry.getKey());
            if (List.of(PROFILE_KEYS).contains(key) && entry.getValue().isJsonPrimitive()) {
                u.profile.put(key, entry.getValue().getAsString());
            }
        }
        return JsonNull.INSTANCE;
    }

    private JsonElement changePassword(User u, JsonObject o) {
        if (u.password == null || !u.password.equals(str(o, "currentpassword"))) {
            throw new ApiError(400, "The current password is wrong");
        }
        String password = str(o, "newpassword");
        if (password == null || password.isEmpty()) {
            throw new ApiError(422, "A new password is required");
        }
        u.password = password;
        return JsonNull.INSTANCE;
    }

    /** The code goes to the e-mail address saved in the profile (the app sends its login e-mail). */
    private JsonElement requestEmailCode(User u, JsonObject o) {
        if (u.get("email").isEmpty()) {
            throw new ApiError(400, "Please save your e-mail address first");
        }
        u.emailToken = randomToken();
        u.emailCode = digits();
        u.emailTo = u.get("email");
        System.out.println("[examserver] e-mail verification code for " + u.emailTo + ": " + u.emailCode);
        JsonObject d = new JsonObject();
        d.addProperty("activate_code", u.emailToken);
        return d;
    }

    private JsonElement checkEmailCode(User u, JsonObject o) {
        String token = str(o, "activecode");
        String code = str(o, "activecode_sms");
        boolean tokenOk = token != null && token.equals(u.emailToken);
        if (u.emailCode == null || !tokenOk || code == null || !u.emailCode.equals(code.trim())) {
            throw new ApiError(400, "The verification code is wrong");
        }
        u.verifiedEmail = u.emailTo;
        return JsonNull.INSTANCE;
    }

    private JsonElement imageUpload(User u, JsonObject o) {
        String data = nz(str(o, "imageDate"));
        byte[] bytes = base64(data.substring(data.indexOf(',') + 1));
        if (bytes == null || bytes.length == 0) {
            throw new ApiError(400, "imageDate is not a base64 image");
        }
        String name = "u" + u.id + "_" + nextImage++ + ".jpg";
        uploads.put(name, bytes);
        JsonObject d = new JsonObject();
        d.addProperty("imageUrl", base + "media/" + name);
        return d;
    }

    private JsonElement faceMatch(User u, JsonObject o) {
        String image = nz(str(o, "image"));
        byte[] bytes = base64(image.substring(image.indexOf(',') + 1));
        if (bytes == null || bytes.length == 0) {
            throw new ApiError(400, "image is not a base64 picture");
        }
        String photo = u.get("Userphoto");
        byte[] stored = photo.startsWith(base + "media/") ? uploads.get(photo.substring((base + "media/").length())) : null;
        int score = Media.similarity(bytes, stored);
        JsonObject d = new JsonObject();
        d.addProperty("Matching_score", Math.max(score, 0));
        d.addProperty("Pass", score >= 90);
        return d;
    }

    // ---------------------------------------------------------------- enrolments and orders

    private JsonElement enrolmentList(User u) {
        JsonObject o = new JsonObject();
        JsonArray list = new JsonArray();
        for (int level = 1; level <= 8; level++) {
            list.add(levelInfo(u, level));
        }
        o.add("test_and_enrolment_information", list);
        o.addProperty("time_now", now());
        o.add("highest_test", highestTest(u));
        return o;
    }

    private JsonElement latestEnrolment(User u) {
        Enrolment latest = null;
        for (Enrolment e : enrolments) {
            if (e.user == u) {
                latest = e;
            }
        }
        JsonObject o = new JsonObject();
        o.add("test_and_enrolment_information", latest == null ? JsonNull.INSTANCE : levelInfo(u, latest.level));
        o.addProperty("time_now", now());
        o.add("highest_test", highestTest(u));
        return o;
    }

    /** The user's open enrolment in a level: the latest one not ended, and not expired unless started. */
    private Enrolment current(User u, int level) {
        Enrolment found = null;
        for (Enrolment e : enrolments) {
            if (e.user == u && e.level == level && !e.ended && (e.started || e.expires > now())) {
                found = e;
            }
        }
        return found;
    }

    private JsonObject levelInfo(User u, int level) {
        Enrolment cur = current(u, level);
        int ver = cur != null ? cur.ver : 1;
        int passed = 0;
        for (Enrolment e : enrolments) {
            if (e.user == u && e.score != null && e.pass) {
                passed = Math.max(passed, e.level);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("level", level);
        o.addProperty("name", Bank.name(level));
        o.addProperty("group", Bank.group(level));
        o.addProperty("description", Bank.name(level) + " of the " + Bank.group(level)
                + " tests: listening and speaking" + (level > 6 ? ", set in the industry you choose." : "."));
        o.addProperty("no_of_basic_vocabularies", String.valueOf(300 * level));
        o.addProperty("no_of_times", "1");
        o.addProperty("no_of_questions", String.valueOf(Bank.scored(level, ver).size()));
        o.addProperty("price", Bank.price(level));
        o.addProperty("is_enrolled_but_not_started", cur != null && cur.paid && !cur.started);
        o.addProperty("is_current_or_higher_level_test_done_and_passed", passed >= level);
        o.addProperty("highest_level_test_done_and_passed", passed);
        o.addProperty("test_id", cur != null ? cur.id : 0);
        o.addProperty("ver", ver);
        o.addProperty("time_enrolment", cur != null ? cur.enrolled : 0);
        o.addProperty("time_expiration", cur != null ? cur.expires : 0);
        o.addProperty("is_wait_for_marks", false);
        JsonArray industries = new JsonArray();
        for (int k = 0; level > 6 && k < Bank.INDUSTRIES.length; k++) {
            JsonObject i = new JsonObject();
            i.addProperty("title", Bank.INDUSTRIES[k]);
            i.addProperty("description", "Questions set in " + Bank.INDUSTRIES[k].toLowerCase(Locale.ROOT) + " situations.");
            i.addProperty("is_available", Bank.available(level, k + 1));
            i.addProperty("ver", k + 1);
            industries.add(i);
        }
        o.add("industry_list", industries);
        return o;
    }

    private JsonElement enroll(User u, JsonObject o) {
        int level = integer(o, "level");
        int ver = Bank.ver(level, integer(o, "ver"));
        if (!Bank.available(level, ver)) {
            throw new ApiError(400, "There is no test for level " + level + " version " + ver);
        }
        Enrolment e = current(u, level);
        boolean fresh = e == null || e.ver != ver;
        if (e != null && e.started) {
            throw new ApiError(409, "A test of this level is in progress");
        }
        if (fresh) {
            e = new Enrolment();
            e.id = nextTest++;
            e.user = u;
            e.level = level;
            e.ver = ver;
            e.enrolled = now();
            e.expires = e.enrolled + WINDOW_SECONDS;
            enrolments.add(e);
            Order order = new Order();
            order.id = nextOrder++;
            order.enrolment = e;
            order.price = Bank.price(level);
            orders.put(order.id, order);
            e.order = order;
            if (u.testUser) {
                pay(order, "Test account");
            } else {
                message(u, "Order " + order.id, "Your order for " + Bank.group(level) + " " + Bank.name(level)
                        + " is waiting for payment.", "");
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("level", level);
        d.addProperty("test_id", e.id);
        d.addProperty("order_id", e.order.id);
        d.addProperty("is_test_user", u.testUser);
        d.addProperty("new_record", fresh);
        return d;
    }

    private void pay(Order order, String method) {
        order.paid = true;
        order.paidAt = now();
        order.method = method;
        Enrolment e = order.enrolment;
        e.paid = true;
        e.expires = order.paidAt + WINDOW_SECONDS;
        message(e.user, "Enrolled in " + Bank.name(e.level), "Order " + order.id + " is paid. You can take the "
                + Bank.group(e.level) + " " + Bank.name(e.level) + " test until " + time(e.expires) + ".", "");
    }

    /** The page the app's payment web view posts an order's form to: it shows the order; nothing is paid here. */
    private Reply paymentPage(String form, String jwt) {
        User u = user(jwt);
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"orderid\".*?\r\n\r\n(\\d+)", java.util.regex.Pattern.DOTALL).matcher(form);
        Order order = m.find() ? orders.get(Integer.parseInt(m.group(1))) : null;
        if (order == null || order.enrolment.user != u) {
            throw new ApiError(404, "No such order");
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Payment</title></head><body><h1>Order "
                + order.id + "</h1><p>" + escape(Bank.group(order.enrolment.level) + " " + Bank.name(order.enrolment.level))
                + ": " + order.price + "</p><p>" + (order.paid ? "Paid" : "Unpaid") + "</p><p>This server takes no payments."
                + "</p><a href=\"oct://goApp\">Back to the app</a></body></html>";
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private JsonElement orderList(User u) {
        JsonArray list = new JsonArray();
        List<Order> all = new ArrayList<>(orders.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            Order order = all.get(i);
            if (order.enrolment.user != u || !order.paid) {
                continue;
            }
            boolean free = order.method.equals("Test account");
            JsonObject o = new JsonObject();
            o.addProperty("order_id", order.id);
            o.addProperty("test_id", String.valueOf(order.enrolment.id));
            o.addProperty("level_name", Bank.name(order.enrolment.level));
            o.addProperty("level_group", Bank.group(order.enrolment.level));
            o.addProperty("order_pay_time", order.paidAt);
            o.addProperty("order_price", (double) order.price);
            o.addProperty("order_fee", 0.0);
            o.addProperty("order_amount", free ? 0.0 : order.price);
            o.addProperty("deduction", free ? (double) order.price : 0.0);
            o.addProperty("pay_status", order.paid ? "Paid" : "Unpaid");
            o.addProperty("pay_method", order.method);
            o.addProperty("delivery_firstname", u.get("firstName"));
            o.addProperty("delivery_lastname", u.get("lastName"));
            o.addProperty("delivery_country", u.get("UserCountry"));
            o.addProperty("delivery_phone_area", u.get("UserPhoneZone"));
            o.addProperty("delivery_phone", u.get("UserPhoneNo"));
            o.addProperty("delivery_addr", u.get("shippingAddress1"));
            o.addProperty("delivery_post", u.get("zipCode"));
            o.addProperty("mailing_status", "");
            o.addProperty("sent_date", 0);
            o.addProperty("offer_code", "");
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("orders", list);
        return d;
    }

    private Enrolment enrolment(User u, int id) {
        for (Enrolment e : enrolments) {
            if (e.id == id && e.user == u) {
                return e;
            }
        }
        throw new ApiError(400, "Unknown test " + id);
    }

    // ---------------------------------------------------------------- the test

    private JsonElement subjects(int level, int ver) {
        if (!Bank.available(level, Bank.ver(level, ver))) {
            throw new ApiError(400, "There is no test for level " + level + " version " + ver);
        }
        return Bank.toJson(Bank.subjects(level, ver), base);
    }

    private JsonElement startTest(User u, JsonObject o) {
        int level = integer(o, "levelID");
        int ver = Bank.ver(level, integer(o, "ver"));
        Enrolment e = current(u, level);
        if (e == null || e.ver != ver || e.started) {
            throw new ApiError(403, "You are not enrolled in this test");
        }
        if (!e.paid) {
            throw new ApiError(403, "Order " + e.order.id + " is not paid yet");
        }
        e.started = true;
        JsonObject d = new JsonObject();
        d.addProperty("testid", String.valueOf(e.id));
        d.addProperty("testId", String.valueOf(e.id));
        d.addProperty("test_id", String.valueOf(e.id));
        return d;
    }

    /** Stores each answer once per (test, question); lists every questionID stored, repeats included. */
    private JsonElement uploadAnswers(User u, JsonObject o) {
        JsonElement answers = o.get("answer");
        if (answers == null || !answers.isJsonArray()) {
            throw new ApiError(400, "answer must be a list");
        }
        JsonArray ids = new JsonArray();
        for (JsonElement element : answers.getAsJsonArray()) {
            if (!element.isJsonObject()) {
                continue;
            }
            JsonObject a = element.getAsJsonObject();
            Enrolment e = null;
            for (Enrolment candidate : enrolments) {
                if (candidate.user == u && String.valueOf(candidate.id).equals(nz(str(a, "testid")).trim())) {
                    e = candidate;
                }
            }
            if (e == null || !e.started || e.ended) {
                continue;
            }
            int id = integer(a, "questionID");
            String audio = str(a, "audioData");
            byte[] bytes = audio == null || audio.isEmpty() ? null : base64(audio);
            e.answers.put(id, new Answer(a.has("answerIndex") ? integer(a, "answerIndex") : 0, bytes == null ? 0 : bytes.length));
            ids.add(id);
        }
        JsonObject d = new JsonObject();
        d.add("qustionIDs", ids);
        return d;
    }

    private JsonElement interrupt(User u, JsonObject o) {
        Enrolment e = enrolment(u, integer(o, "test_id"));
        if (!e.started) {
            throw new ApiError(400, "This test has not started");
        }
        if (!e.ended) {
            e.interrupted = true;
        }
        return JsonNull.INSTANCE;
    }

    private JsonElement endTest(User u, int id) {
        Enrolment e = enrolment(u, id);
        if (!e.started) {
            throw new ApiError(400, "This test has not started");
        }
        if (e.ended) {
            return JsonNull.INSTANCE;
        }
        e.ended = true;
        e.endedAt = now();
        if (e.interrupted) {
            message(u, "Test cancelled", "Your " + Bank.name(e.level) + " test was cancelled.", "");
            return JsonNull.INSTANCE;
        }
        score(e);
        e.reportKey = randomToken();
        message(u, "Your report is ready", "The report of your " + Bank.group(e.level) + " " + Bank.name(e.level)
                + " test is ready.", reportUrl(e));
        return JsonNull.INSTANCE;
    }

    /** Choices count when they match the key; recordings count when they carry audio beyond a WAV header. */
    private void score(Enrolment e) {
        Map<String, int[]> parts = new LinkedHashMap<>();
        for (String part : List.of("recognition", "pinyin", "comprehension", "listening", "speaking")) {
            parts.put(part, new int[2]);
        }
        for (Bank.Q q : Bank.scored(e.level, e.ver).values()) {
            Answer a = e.answers.get(q.id);
            boolean right = a != null && (q.recording ? a.audioBytes > 44 : a.index == q.key);
            for (String part : q.recording ? List.of("speaking") : List.of(q.part, "listening")) {
                parts.get(part)[0] += right ? 1 : 0;
                parts.get(part)[1]++;
            }
        }
        e.score = new LinkedHashMap<>();
        for (Map.Entry<String, int[]> part : parts.entrySet()) {
            int[] n = part.getValue();
            e.score.put(part.getKey(), n[1] == 0 ? 0.0 : Math.round(1000.0 * n[0] / n[1]) / 10.0);
        }
        double total = Math.round(5 * (e.score.get("listening") + e.score.get("speaking"))) / 10.0;
        e.score.put("total", total);
        e.pass = total >= 60;
    }

    private String reportUrl(Enrolment e) {
        return base + "report/" + e.reportKey + ".html";
    }

    // ---------------------------------------------------------------- records and reports

    private List<Enrolment> scored(User u, int level) {
        List<Enrolment> list = new ArrayList<>();
        for (Enrolment e : enrolments) {
            if (e.score != null && (u == null || e.user == u) && (level == 0 || e.level == level)) {
                list.add(e);
            }
        }
        return list;
    }

    /** The user's best sitting: a pass before a fail, then the higher level, then the higher score. */
    private Enrolment bestSitting(User u) {
        Enrolment best = null;
        for (Enrolment e : scored(u, 0)) {
            if (best == null || Boolean.compare(e.pass, best.pass) > 0 || e.pass == best.pass
                    && (e.level > best.level || e.level == best.level && e.score.get("total") > best.score.get("total"))) {
                best = e;
            }
        }
        return best;
    }

    /** Share (0-100) of the other scored sittings of the same level that scored lower. */
    private int rank(Enrolment e) {
        List<Enrolment> others = scored(null, e.level);
        others.remove(e);
        if (others.isEmpty()) {
            return 0;
        }
        int lower = 0;
        for (Enrolment other : others) {
            lower += other.score.get("total") < e.score.get("total") ? 1 : 0;
        }
        return 100 * lower / others.size();
    }

    private JsonElement testRecord(User u) {
        Enrolment best = bestSitting(u);
        JsonObject o = new JsonObject();
        o.addProperty("testscore", best == null ? 0.0 : best.score.get("total"));
        o.addProperty("best_level_group", best == null ? "" : Bank.group(best.level));
        o.addProperty("level", best == null ? "" : Bank.name(best.level));
        o.addProperty("highest_score_percentage", best == null ? 0 : rank(best));
        o.addProperty("is_tested", best != null);
        o.addProperty("is_wait_for_marks", false);
        return o;
    }

    private JsonElement best(User u) {
        Enrolment best = bestSitting(u);
        JsonObject o = new JsonObject();
        o.addProperty("best_level", best == null ? 0 : best.level);
        o.addProperty("best_level_group", best == null ? "" : Bank.group(best.level));
        o.addProperty("best_level_name", best == null ? "" : Bank.name(best.level));
        o.addProperty("best_rate", best == null ? 0.0 : best.score.get("total"));
        return o;
    }

    private JsonObject highestTest(User u) {
        Enrolment best = bestSitting(u);
        JsonObject o = new JsonObject();
        o.addProperty("level", best == null ? 0 : best.level);
        o.addProperty("test_type", best == null ? "" : Bank.group(best.level));
        o.addProperty("score", best == null ? 0.0 : best.score.get("total"));
        o.addProperty("precentage", best == null ? 0 : rank(best));
        return o;
    }

    private JsonElement history(User u) {
        JsonArray groups = new JsonArray();
        for (String group : Bank.GROUPS) {
            JsonArray rows = new JsonArray();
            for (int i = enrolments.size() - 1; i >= 0; i--) {
                Enrolment e = enrolments.get(i);
                if (e.user == u && e.ended && Bank.group(e.level).equals(group)) {
                    rows.add(historyRow(e));
                }
            }
            if (rows.size() > 0) {
                groups.add(rows);
            }
        }
        JsonObject o = new JsonObject();
        o.add("history", groups);
        return o;
    }

    private JsonObject historyRow(Enrolment e) {
        Map<String, Double> score = e.score != null ? e.score : new HashMap<>();
        Map<String, Double> average = new HashMap<>();
        List<Enrolment> all = scored(null, e.level);
        for (Enrolment other : all) {
            for (Map.Entry<String, Double> part : other.score.entrySet()) {
                average.merge(part.getKey(), part.getValue() / all.size(), Double::sum);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("level_name", Bank.name(e.level));
        o.addProperty("level_group", Bank.group(e.level));
        o.addProperty("student_name", (e.user.get("firstName") + " " + e.user.get("lastName")).trim());
        o.addProperty("report_url", e.score != null ? reportUrl(e) : "");
        o.addProperty("test_date", e.endedAt);
        o.addProperty("percentage", e.score != null ? rank(e) : 0);
        o.addProperty("test_id", e.id);
        o.addProperty("student_id", e.user.id);
        o.addProperty("listening_score", score.getOrDefault("listening", 0.0));
        o.addProperty("speaking_score", score.getOrDefault("speaking", 0.0));
        o.addProperty("total_score", score.getOrDefault("total", 0.0));
        // 5: passed, 6: scored and not passed (both open the report); 3: cancelled (invalid).
        o.addProperty("test_status", e.score != null ? (e.pass ? 5 : 6) : 3);
        o.add("listening", listening(score));
        o.add("speaking", speaking(score));
        o.add("average_listening", listening(average));
        o.add("average_speaking", speaking(average));
        return o;
    }

    /** A part's percentage, as the report prints it. */
    private static int chart(Map<String, Double> score, String part) {
        return (int) Math.round(score.getOrDefault(part, 0.0));
    }

    private static JsonObject listening(Map<String, Double> score) {
        JsonObject o = new JsonObject();
        o.addProperty("total", chart(score, "listening"));
        o.addProperty("recognition", chart(score, "recognition"));
        o.addProperty("pinyin", chart(score, "pinyin"));
        o.addProperty("comprehension", chart(score, "comprehension"));
        o.addProperty("all_around", chart(score, "listening"));
        return o;
    }

    private static JsonObject speaking(Map<String, Double> score) {
        JsonObject o = new JsonObject();
        for (String key : List.of("total", "finals", "tones", "comprehension", "initials")) {
            o.addProperty(key, chart(score, "speaking"));
        }
        return o;
    }

    /** TestHistoryBean: per level group the completed and the not completed sittings ("complated" sic). */
    private JsonElement testHistory(User u) {
        JsonObject o = new JsonObject();
        for (String group : Bank.GROUPS) {
            JsonArray done = new JsonArray();
            JsonArray open = new JsonArray();
            for (Enrolment e : enrolments) {
                if (e.user == u && Bank.group(e.level).equals(group)) {
                    (e.score != null ? done : open).add(testInfo(e));
                }
            }
            o.add(group.toLowerCase(Locale.ROOT) + "_group", testGroup(done, open));
        }
        JsonArray best = new JsonArray();
        Enrolment top = bestSitting(u);
        if (top != null) {
            best.add(testInfo(top));
        }
        o.add("best_and_highest_record", testGroup(best, new JsonArray()));
        return o;
    }

    private static JsonObject testGroup(JsonArray done, JsonArray open) {
        JsonObject g = new JsonObject();
        g.add("complated", done);
        g.add("imcomplated", open);
        return g;
    }

    private JsonObject testInfo(Enrolment e) {
        JsonObject o = new JsonObject();
        o.addProperty("levelid", e.level);
        o.addProperty("testid", e.id);
        o.addProperty("testscore", e.score != null ? e.score.get("total") : 0.0);
        o.addProperty("pass", e.pass);
        o.addProperty("finishtime", e.ended ? time(e.endedAt) : "");
        return o;
    }

    private Reply report(String file) {
        for (Enrolment e : enrolments) {
            if (e.reportKey != null && file.equals(e.reportKey + ".html")) {
                StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Report")
                        .append("</title></head><body><h1>").append(escape(Bank.group(e.level) + " " + Bank.name(e.level)))
                        .append("</h1><p>").append(escape((e.user.get("firstName") + " " + e.user.get("lastName")).trim()))
                        .append(", ").append(time(e.endedAt)).append("</p><table>");
                for (Map.Entry<String, Double> part : e.score.entrySet()) {
                    html.append("<tr><td>").append(part.getKey()).append("</td><td>").append(part.getValue()).append("%</td></tr>");
                }
                html.append("</table><p>").append(e.pass ? "Passed" : "Not passed").append("</p></body></html>");
                return new Reply(200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        throw new ApiError(404, "No such report");
    }

    // ---------------------------------------------------------------- messages, promotions, media

    private void message(User u, String title, String text, String html) {
        Message m = new Message();
        m.id = nextMessage++;
        m.user = u;
        m.title = title;
        m.text = text;
        m.html = html;
        m.time = now();
        messages.add(m);
    }

    private JsonElement messages(User u) {
        JsonArray list = new JsonArray();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message m = messages.get(i);
            if (m.user == u) {
                JsonObject o = new JsonObject();
                o.addProperty("id", m.id);
                o.addProperty("title", m.title);
                o.addProperty("message", m.text);
                o.addProperty("html", m.html);
                o.addProperty("date_time", m.time);
                o.addProperty("is_read", m.read);
                list.add(o);
            }
        }
        return list;
    }

    private JsonElement readMessage(User u, JsonObject o) {
        int id = integer(o, "message_id");
        for (Message m : messages) {
            if (m.id == id && m.user == u) {
                m.read = true;
                return JsonNull.INSTANCE;
            }
        }
        throw new ApiError(400, "Unknown message " + id);
    }

    /** One promotion per level group; it is new to a user who has no enrolment in that group yet. */
    private JsonElement promotions(User u) {
        JsonArray list = new JsonArray();
        for (String group : Bank.GROUPS) {
            boolean enrolled = false;
            for (Enrolment e : enrolments) {
                enrolled |= e.user == u && Bank.group(e.level).equals(group);
            }
            JsonObject o = new JsonObject();
            o.addProperty("image", base + "media/promo_" + group.toLowerCase(Locale.ROOT) + ".jpg");
            o.addProperty("link", base + "promotion/" + group.toLowerCase(Locale.ROOT) + ".html");
            o.addProperty("is_new", !enrolled);
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("promotions", list);
        return d;
    }

    /** The page a promotion links to: its level group and the group's levels. */
    private Reply promotionPage(String file) {
        for (int level = 1; level <= 8; level += 2) {
            String group = Bank.group(level);
            if (file.equals(group.toLowerCase(Locale.ROOT) + ".html")) {
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + group + "</title></head><body><h1>"
                        + group + "</h1><p>" + Bank.name(level) + " and " + Bank.name(level + 1) + ": enrol in the app.</p></body></html>";
                return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            }
        }
        throw new ApiError(404, "No such promotion");
    }

    private Reply media(String name) {
        byte[] bytes = uploads.get(name);
        if (bytes == null) {
            boolean promo = false;
            for (String group : Bank.GROUPS) {
                promo |= name.equals("promo_" + group.toLowerCase(Locale.ROOT) + ".jpg");
            }
            if (!promo && !Bank.names(name)) {
                throw new ApiError(404, "No such file " + name);
            }
            bytes = generated.computeIfAbsent(name, n -> n.endsWith(".mp3") ? Media.silentMp3() : Media.jpeg(n));
        }
        return new Reply(200, Media.contentType(name, bytes), bytes);
    }

    // ---------------------------------------------------------------- test-only hooks (no route reaches these)

    synchronized String activationCode(String email) {
        User u = byEmail.get(email.trim().toLowerCase(Locale.ROOT));
        return u == null ? null : u.activateCode;
    }

    synchronized void announceVersion(String name, int code, String updateUrl, boolean force) {
        version = version(name, code, updateUrl, force);
    }

    private static JsonObject version(String name, int code, String updateUrl, boolean force) {
        JsonObject v = new JsonObject();
        v.addProperty("versionName", name);
        v.addProperty("versionCode", code);
        v.addProperty("updateUrl", updateUrl);
        v.addProperty("force", force);
        v.addProperty("isForce", force);
        return v;
    }

    synchronized String emailCode(String email) {
        User u = byEmail.get(email.trim().toLowerCase(Locale.ROOT));
        return u == null ? null : u.emailCode;
    }

    synchronized String temporaryPassword(String email) {
        User u = byEmail.get(email.trim().toLowerCase(Locale.ROOT));
        return u == null ? null : u.tmpPassword;
    }

    synchronized boolean markOrderPaid(int orderId) {
        Order order = orders.get(orderId);
        if (order != null && !order.paid) {
            pay(order, "Card");
        }
        return order != null;
    }

    synchronized String feedback(int testId) {
        for (Enrolment e : enrolments) {
            if (e.id == testId && e.feedback != null) {
                return e.feedback.toString();
            }
        }
        return null;
    }

    synchronized boolean setTestUser(String email, boolean testUser) {
        User u = byEmail.get(email.trim().toLowerCase(Locale.ROOT));
        if (u != null) {
            u.testUser = testUser;
        }
        return u != null;
    }

    synchronized boolean expireToken(String jwt) {
        Token t = tokens.get(jwt);
        if (t != null) {
            t.exp = now() - 1;
        }
        return t != null;
    }

    // ---------------------------------------------------------------- helpers

    static Reply envelope(int status, boolean success, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", status);
        o.addProperty("success", success);
        o.addProperty("message", message);
        o.add("data", data);
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    static Reply error(int status, String message) {
        return envelope(status, false, message, JsonNull.INSTANCE);
    }

    /** The body as a JSON object (leniently parsed, since the app formats bodies without escaping); empty is {}. */
    private static JsonObject json(byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) {
                return e.getAsJsonObject();
            }
        } catch (JsonParseException e) {
            // answered below
        }
        throw new ApiError(400, "The request body is not a JSON object");
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String email(JsonObject o, String key) {
        return nz(str(o, key)).trim().toLowerCase(Locale.ROOT);
    }

    /** An int given as a JSON number or as a numeric string. */
    private static int integer(JsonObject o, String key) {
        return number(str(o, key), key);
    }

    private static int number(String value, String key) {
        try {
            return Integer.parseInt(nz(value).trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, key + " must be a number");
        }
    }

    private static byte[] base64(String text) {
        try {
            return Base64.getMimeDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private String randomToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private String digits() {
        return String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String time(long seconds) {
        return seconds == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(seconds * 1000));
    }
}
