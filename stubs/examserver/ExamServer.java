/*
 * Stand-in for the exam API server (a replacement, not the real service), for local runs and tests.
 * It listens on 127.0.0.1 and keeps everything in memory: accounts, tokens, profiles, enrolments,
 * orders, sittings, reports and messages. It runs on the JDK's com.sun.net.httpserver and Gson.
 * The app reaches it through the system property oct.api.baseUrl.
 */
package examserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start it with {@code ExamServer.start(0)} (a free port) or from the command line. Tests use the
 * public methods below the HTTP plumbing to read the logged codes and the saved feedback, and to do
 * what only a test may do: mark an order paid, make an account a test user, expire a token, announce a
 * new app version. No HTTP route does those.
 */
public final class ExamServer {

    private final HttpServer http;
    private final ExecutorService pool;
    private final Handlers api;
    private final String baseUrl;

    private ExamServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        api = new Handlers(baseUrl);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "examserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
    }

    /** Starts a server on the port given (0 picks a free one). */
    public static ExamServer start(int port) throws IOException {
        ExamServer server = new ExamServer(port);
        server.http.start();
        return server;
    }

    /** The base URL the app's Retrofit client takes, e.g. {@code http://127.0.0.1:8085/}. */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The 6-digit activation code last issued for this e-mail (as logged), or null. */
    public String activationCode(String email) {
        return api.activationCode(email);
    }

    /** The 6-digit profile e-mail verification code last issued for this account, or null. */
    public String emailCode(String email) {
        return api.emailCode(email);
    }

    /** The temporary password a password reset last mailed to this e-mail (as logged), until it is used; or null. */
    public String temporaryPassword(String email) {
        return api.temporaryPassword(email);
    }

    /** Makes app/update announce this version (the default is 1.0.0, code 1, no updateUrl). Test use only. */
    public void announceVersion(String name, int code, String updateUrl, boolean force) {
        api.announceVersion(name, code, updateUrl, force);
    }

    /** Marks an order paid and its enrolment ready to start. Test use only. */
    public boolean markOrderPaid(int orderId) {
        return api.markOrderPaid(orderId);
    }

    /** The feedback body last saved for this sitting, or null. Test use only. */
    public String feedback(int testId) {
        return api.feedback(testId);
    }

    /** Makes an account a test user (its enrolments need no payment). Test use only. */
    public boolean setTestUser(String email, boolean testUser) {
        return api.setTestUser(email, testUser);
    }

    /** Moves a token's expiry into the past, so the next call with it gets 401. Test use only. */
    public boolean expireToken(String jwt) {
        return api.expireToken(jwt);
    }

    private void exchange(HttpExchange ex) throws IOException {
        Handlers.Reply reply;
        try {
            String path = ex.getRequestURI().getRawPath();
            path = path.startsWith("/") ? path.substring(1) : path;
            reply = api.handle(ex.getRequestMethod(), path, query(ex.getRequestURI().getRawQuery()),
                    read(ex.getRequestBody()), ex.getRequestHeaders().getFirst("JWT"));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Handlers.error(500, "server error: " + e);
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** Runs the server alone: {@code java examserver.ExamServer [port]} (default 8085). */
    public static void main(String[] args) throws IOException {
        ExamServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8085);
        System.out.println("[examserver] listening on " + server.baseUrl());
    }
}
