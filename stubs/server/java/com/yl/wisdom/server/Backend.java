// Stand-in for the app's backend, which can't be had here: a small server on the JDK's HTTP server that
// answers the app's JSON POSTs on 127.0.0.1 and does the work of each path on state kept in memory,
// seeded from stubs/server/data.json. Each area's paths are added by its *Routes class.
package com.yl.wisdom.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class Backend {

    /** One path's work: takes the request's JSON (or form fields) and returns what goes into the answer. */
    public interface Route {
        Object answer(JsonObject in) throws Exception;
    }

    /** A path's work for the user that the request names (see {@link #forUser}). */
    interface UserRoute {
        Object answer(JsonObject in, JsonObject user) throws Exception;
    }

    static final Gson GSON = new Gson();
    static final String DIR = System.getProperty("backend.dir", "stubs/server");

    final Map<String, Route> routes = new HashMap<>();
    /** The tables, seeded from data.json and changed by the requests. */
    public final JsonObject data;
    /** The last SMS code "sent" to each phone (also printed on the console). */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Web pages answered to a GET of their path (the H5 pages that the app opens in a web view). */
    final Map<String, String> pages = new HashMap<>();
    /** Files uploaded in multipart requests, by the name they are served under at /files/NAME. */
    public final Map<String, byte[]> uploads = new HashMap<>();
    private final HttpServer server;

    public Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // Image addresses in the data file are written {server}/files/NAME and served from stubs/server/files.
        String seed = new String(Files.readAllBytes(Paths.get(DIR, "data.json")), StandardCharsets.UTF_8);
        data = JsonParser.parseString(seed.replace("{server}", url())).getAsJsonObject();
        StartRoutes.add(this);
        AccountRoutes.add(this);
        MyRoutes.add(this);
        StationRoutes.add(this);
        DoctorRoutes.add(this);
        WalletRoutes.add(this);
        PointsRoutes.add(this);
        AuctionRoutes.add(this);
        VolunteerRoutes.add(this);
        PensionRoutes.add(this);
        CircleRoutes.add(this);
        MallOrderRoutes.add(this);
        MallRoutes.add(this);
        HomeRoutes.add(this);
        server.createContext("/", this::handle);
        server.createContext("/files/", ex -> {
            String name = Paths.get(ex.getRequestURI().getPath()).getFileName().toString();
            byte[] bytes = uploads.containsKey(name) ? uploads.get(name) : Files.readAllBytes(Paths.get(DIR, "files", name));
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    void page(String path, String html) {
        pages.put(path, html);
    }

    public JsonArray table(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The first row of a table whose field equals the value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** The route for the user whose field equals the request's key; 用户不存在 when there is none. */
    Route forUser(String field, String key, UserRoute route) {
        return in -> {
            JsonObject user = find("users", field, str(in, key));
            if (user == null) {
                return answer(1, "用户不存在");
            }
            return route.answer(in, user);
        };
    }

    /** One more than the highest value of the field in the table (1 for an empty table). */
    static int nextId(JsonArray table, String field) {
        int max = 0;
        for (JsonElement e : table) {
            max = Math.max(max, e.getAsJsonObject().get(field).getAsInt());
        }
        return max + 1;
    }

    static JsonObject ok(Object data) {
        JsonObject out = answer(0, "success");
        out.add("data", GSON.toJsonTree(data));
        return out;
    }

    static JsonObject answer(int code, String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("msg", msg);
        return out;
    }

    static String str(JsonObject in, String key) {
        return in.has(key) && !in.get(key).isJsonNull() ? in.get(key).getAsString() : "";
    }

    private synchronized Object work(String path, JsonObject in) throws Exception {
        Route route = routes.get(path);
        if (route == null) {
            // Paths that end in a value (e.g. /api/sktcarts/remove/3,4) are registered by their part up to the last '/'.
            route = routes.get(path.substring(0, path.lastIndexOf('/') + 1));
        }
        if (route == null) {
            return null;
        }
        Object out = route.answer(in);
        return out instanceof JsonObject && ((JsonObject) out).has("code") ? out : ok(out);
    }

    private void handle(HttpExchange ex) throws IOException {
        // A path that starts with "//" (YishengActivity asks for "//api/doctor/list") reads as a host in a URI;
        // a server takes the doubled slash as one.
        String path = ex.getRequestURI().getRawAuthority() == null ? ex.getRequestURI().getPath()
                : "/" + ex.getRequestURI().getRawAuthority() + ex.getRequestURI().getPath();
        if ("GET".equals(ex.getRequestMethod()) && pages.containsKey(path)) {
            byte[] page = pages.get(path).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            ex.sendResponseHeaders(200, page.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(page);
            }
            return;
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream is = ex.getRequestBody()) {
            byte[] buf = new byte[8192];
            for (int n; (n = is.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
        }
        String text = body.toString("UTF-8").trim();
        JsonObject in = new JsonObject();
        if (text.startsWith("{")) {
            in = JsonParser.parseString(text).getAsJsonObject();
        } else if (text.startsWith("[")) {
            // A JSON array body (e.g. /api/ylorders/jumpOrder) comes to the route as in.list.
            in.add("list", JsonParser.parseString(text));
        } else if (String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).startsWith("multipart")) {
            in = multipart(ex.getRequestHeaders().getFirst("Content-Type"), body.toByteArray());
        } else if (!text.isEmpty()) {
            for (String pair : text.split("&")) {
                String[] kv = pair.split("=", 2);
                in.addProperty(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        Object out;
        int status = 200;
        try {
            out = work(path, in);
            if (out == null) {
                status = 404;
                out = answer(404, "no such path: " + path);
            }
        } catch (Exception e) {
            status = 500;
            out = answer(500, String.valueOf(e));
        }
        byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /**
     * A multipart form's fields as properties, and its file parts kept in {@link #uploads} under a new name
     * each; those names come to the route as in.files (a JSON array, in the order sent).
     */
    private synchronized JsonObject multipart(String contentType, byte[] body) {
        JsonObject in = new JsonObject();
        JsonArray files = new JsonArray();
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        // ISO-8859-1 keeps one char per byte, so a file part's bytes come back unchanged.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = new String(part.substring(0, split).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String value = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            java.util.regex.Matcher name = java.util.regex.Pattern.compile(" name=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (file.find()) {
                String stored = (uploads.size() + 1) + "-" + file.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
                uploads.put(stored, value.getBytes(StandardCharsets.ISO_8859_1));
                files.add(stored);
            } else if (name.find()) {
                in.addProperty(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        in.add("files", files);
        return in;
    }

    /** Starts the stand-in on the given port (default 8086) until the process is stopped. */
    public static void main(String[] args) throws IOException {
        Backend backend = new Backend(args.length > 0 ? Integer.parseInt(args[0]) : 8086);
        System.out.println("backend stand-in at " + backend.url());
    }
}
