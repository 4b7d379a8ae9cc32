/*
 * Stand-in of the app's server (test use only). A plain JDK HTTP server bound to 127.0.0.1 that
 * answers the app's api at /api/public/?service=Module.action with the envelope
 * {"ret":200,"msg":"","data":{"code":0,"msg":"...","info":[...]}} built by Api from the in-memory
 * State, and any other GET path with a small HTML page (the app's web pages: articles, records,
 * privacy). Parameters come from the query string and from url-encoded or multipart form bodies.
 * Start in-process with StandInServer.start(port) (0 = any free port; returns the bound port), or
 * from the command line: java standin.server.StandInServer [port].
 */
package standin.server;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StandInServer {
    private static HttpServer server;
    private static Api api;

    /** Starts the server on 127.0.0.1:port (0 = any free port) and returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) {
            return server.getAddress().getPort();
        }
        api = new Api(new State());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", StandInServer::handle);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "standin-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        int bound = server.getAddress().getPort();
        log("listening on http://127.0.0.1:" + bound);
        return bound;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            api = null;
        }
    }

    /** The running server's state, for tests that need to look at or fund an account. */
    public static synchronized State state() {
        return api == null ? null : api.state;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8086;
        start(port);
    }

    static void log(String line) {
        System.out.println("[standin] " + line);
        System.out.flush();
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> params = new LinkedHashMap<>();
            parseUrlEncoded(ex.getRequestURI().getRawQuery(), params);
            if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
                byte[] body = ex.getRequestBody().readAllBytes();
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
                    parseMultipart(body, type, params);
                } else {
                    parseUrlEncoded(new String(body, StandardCharsets.UTF_8), params);
                }
            }
            if (path.startsWith("/api/public")) {
                String service = params.getOrDefault("service", "");
                String host = ex.getRequestHeaders().getFirst("Host");
                JSONObject reply;
                synchronized (api.state) {
                    reply = api.call(service, params, host == null ? "" : "http://" + host);
                }
                JSONObject data = reply.getJSONObject("data");
                log(service + " " + redact(params) + " -> " + (data == null ? reply.getString("msg") : "code " + data.getIntValue("code")));
                send(ex, 200, "application/json; charset=utf-8", reply.toJSONString());
            } else if (path.endsWith(".gif")) {
                ex.getResponseHeaders().set("Content-Type", "image/gif");
                ex.sendResponseHeaders(200, Pages.GIF.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(Pages.GIF);
                }
                ex.close();
            } else if ("/favicon.ico".equals(path)) {
                send(ex, 404, "text/plain", "");
            } else {
                String html;
                synchronized (api.state) {
                    html = Pages.page(api.state, api.lottery, path, params);
                }
                send(ex, 200, "text/html; charset=utf-8", html);
            }
        } catch (Exception e) {
            log("error: " + e);
            send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    private static String redact(Map<String, String> params) {
        Map<String, String> copy = new LinkedHashMap<>(params);
        copy.remove("service");
        if (copy.containsKey("token")) {
            copy.put("token", "***");
        }
        if (copy.containsKey("user_pass")) {
            copy.put("user_pass", "***");
        }
        return copy.toString();
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
        ex.close();
    }

    static void parseUrlEncoded(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Text parts of a multipart/form-data body (file parts are kept as their text too). */
    static void parseMultipart(byte[] body, String contentType, Map<String, String> into) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = "--" + contentType.substring(b + 9).replace("\"", "").trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            int n = head.indexOf("name=\"");
            if (n < 0) {
                continue;
            }
            String name = head.substring(n + 6, head.indexOf('"', n + 6));
            String value = part.substring(headEnd + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            into.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }
}
