// Stand-in for the app's backend (net/NetWorkManager: http://api.service.example/index.php/ and the
// paths of net/Api.java), which can't be had. JDK HttpServer + Gson, state in Store, seeded from
// seed.json. This file: http, routing, request parsing, reply helpers, generated images and files.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class Server {

    /** One Api path: gets the parsed request, returns the reply (a JsonElement, bean-shaped). */
    public interface Route {
        Object handle(Req r);
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Map<String, Route> ROUTES = new HashMap<>();

    static void route(Route r, String... paths) {
        for (String p : paths) {
            ROUTES.put(p.toLowerCase(Locale.ROOT), r);
        }
    }

    static {
        AccountRoutes.register();
        HomeRoutes.register();
        PracticeRoutes.register();
        CourseRoutes.register();
        OrderRoutes.register();
        LiveRoutes.register();
        ForumRoutes.register();
    }

    private final HttpServer http;
    private final Store store;
    private final ExecutorService pool;

    private Server(HttpServer http, Store store, ExecutorService pool) {
        this.http = http;
        this.store = store;
        this.pool = pool;
    }

    /** Starts on 127.0.0.1:port (0 = a free port). */
    public static Server start(int port) throws IOException {
        Store store = Store.load();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ExecutorService pool = Executors.newFixedThreadPool(4, task -> {
            Thread t = new Thread(task, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        Server server = new Server(http, store, pool);
        http.createContext("/", server::serve);
        http.setExecutor(pool);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/index.php/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Server server = start(port);
        System.out.println("server listening on http://127.0.0.1:" + server.port() + "/");
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/index.php/")) {
                path = path.substring("/index.php/".length());
            } else if (path.startsWith("/")) {
                path = path.substring(1);
            }
            path = URLDecoder.decode(path, "UTF-8");
            if (path.startsWith("img/")) {
                send(ex, 200, "image/png", image(path.substring(4)));
                return;
            }
            if (path.startsWith("files/")) {
                String name = path.substring(6);
                send(ex, 200, fileType(name), file(name));
                return;
            }
            Req req = parse(ex);
            Route route = ROUTES.get(path.toLowerCase(Locale.ROOT));
            Object reply;
            int status = 200;
            if (route == null) {
                reply = o("code", 0, "msg", "unknown path " + path);
                status = 404;
            } else {
                synchronized (store) {
                    reply = route.handle(req);
                }
                if (reply instanceof Refusal) {
                    status = ((Refusal) reply).status;
                    reply = ((Refusal) reply).reply;
                }
            }
            System.out.println(ex.getRequestMethod() + " " + path + " " + brief(req.p) + " -> " + status);
            send(ex, status, "application/json; charset=utf-8", GSON.toJson(j(reply)).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    GSON.toJson(o("code", 0, "msg", "服务器错误：" + e)).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The fields for the log, long values (pictures) cut short. */
    private static String brief(Map<String, String> params) {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, String> e : params.entrySet()) {
            String v = e.getValue();
            sb.append(sb.length() > 1 ? ", " : "").append(e.getKey()).append('=').append(v.length() > 60 ? v.substring(0, 60) + "..." : v);
        }
        return sb.append('}').toString();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- request parsing: query string, form body, multipart body ----

    private Req parse(HttpExchange ex) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, byte[]> files = new LinkedHashMap<>();
        form(ex.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            multipart(body, type, params, files);
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), params);
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null) {
            host = "127.0.0.1:" + port();
        }
        return new Req(store, params, files, host);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void form(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            // Retrofit sends a List @Field as repeated keys: keep them comma-joined.
            into.merge(k, v, (a, b) -> a + "," + b);
        }
    }

    private static void multipart(byte[] body, String type, Map<String, String> params, Map<String, byte[]> files) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = headerValue(head, "name");
            String filename = headerValue(head, "filename");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (name == null) {
                continue;
            }
            if (filename != null) {
                files.put(name, bytes);
            } else {
                params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String headerValue(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    /** One parsed request: its fields (query + body) and uploaded files. */
    public static class Req {
        final Store s;
        final Map<String, String> p;
        final Map<String, byte[]> files;
        final String host;

        Req(Store s, Map<String, String> p, Map<String, byte[]> files, String host) {
            this.s = s;
            this.p = p;
            this.files = files;
            this.host = host;
        }

        /** The field's value, "" when absent. */
        String get(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        boolean has(String k) {
            return p.containsKey(k);
        }

        int num(String k, int def) {
            try {
                return (int) Double.parseDouble(get(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The user named by the "uid" field (or another field), null when unknown. */
        Store.User user() {
            return user("uid");
        }

        Store.User user(String field) {
            return s.users.get(get(field));
        }

        /** The request's project: the "projectid" field, else the user's current project, else 1. */
        int project() {
            int id = num("projectid", 0);
            if (id == 0) {
                id = num("pid", 0);
            }
            if (id == 0 && user() != null) {
                id = user().projectid;
            }
            return id == 0 ? 1 : id;
        }

        String img(String name) {
            if (name == null || name.isEmpty()) {
                return "";
            }
            return name.startsWith("http") ? name : "http://" + host + "/img/" + name + ".png";
        }

        String file(String name) {
            try {
                return "http://" + host + "/files/" + URLEncoder.encode(name, "UTF-8").replace("+", "%20");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    // ---- reply helpers ----

    /** A JSON object from key/value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject obj = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            obj.add((String) kv[i], j(kv[i + 1]));
        }
        return obj;
    }

    static JsonElement j(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof String) {
            return new JsonPrimitive((String) v);
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        } else if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) {
                a.add(j(x));
            }
            return a;
        }
        return GSON.toJsonTree(v);
    }

    /** BaseHttpResult success: {"code":1,"msg":..,"list":list}. */
    static JsonObject ok(Object list) {
        return o("code", 1, "msg", "请求成功", "list", list);
    }

    static JsonObject done(String msg) {
        return o("code", 1, "msg", msg);
    }

    static JsonObject fail(String msg) {
        return o("code", 0, "msg", msg);
    }

    /** A refusal sent with an HTTP error status, for paths whose reply bean has no code to carry it. */
    static Refusal refuse(int status, String msg) {
        return new Refusal(status, fail(msg));
    }

    static final class Refusal {
        final int status;
        final JsonObject reply;

        Refusal(int status, JsonObject reply) {
            this.status = status;
            this.reply = reply;
        }
    }

    /** One page (1-based) of a list. */
    static <T> java.util.List<T> page(java.util.List<T> all, int page, int limit) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * limit);
        return from >= all.size() ? new java.util.ArrayList<>() : new java.util.ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }

    // ---- generated images and files ----

    private byte[] image(String name) throws IOException {
        String key = name.endsWith(".png") ? name.substring(0, name.length() - 4) : name;
        synchronized (store) {
            byte[] up = store.uploads.get(key);
            if (up != null) {
                return up;
            }
        }
        Color c = Color.getHSBColor((key.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                img.setRGB(x, y, c.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static String fileType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".html")) return "text/html; charset=utf-8";
        if (n.endsWith(".docx")) return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".mp3")) return "audio/mpeg";
        return "text/plain; charset=utf-8";
    }

    /** Small generated content standing for a study file, page or media file of that name. */
    private static byte[] file(String name) throws IOException {
        String n = name.toLowerCase(Locale.ROOT);
        String text = name + "（示例内容，由本地替身服务器生成）";
        if (n.endsWith(".html")) {
            return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h3>"
                    + name + "</h3><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        }
        if (n.endsWith(".pdf")) {
            String stream = "BT /F1 14 Tf 40 780 Td (" + name.replaceAll("[^A-Za-z0-9 ._-]", "") + " sample) Tj ET";
            String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                    "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                    "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                    "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
            StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
            int[] offsets = new int[objs.length];
            for (int i = 0; i < objs.length; i++) {
                offsets[i] = pdf.length();
                pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
            }
            int xref = pdf.length();
            pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
            for (int off : offsets) {
                pdf.append(String.format("%010d 00000 n \n", off));
            }
            pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
            return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
        }
        if (n.endsWith(".docx")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zipEntry(zip, "[Content_Types].xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">"
                        + "<Default Extension=\"rels\" ContentType=\"application/vnd.openxmlformats-package.relationships+xml\"/><Default Extension=\"xml\" ContentType=\"application/xml\"/>"
                        + "<Override PartName=\"/word/document.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml\"/></Types>");
                zipEntry(zip, "_rels/.rels", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\">"
                        + "<Relationship Id=\"rId1\" Type=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument\" Target=\"word/document.xml\"/></Relationships>");
                zipEntry(zip, "word/document.xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><w:document xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\">"
                        + "<w:body><w:p><w:r><w:t>" + text + "</w:t></w:r></w:p></w:body></w:document>");
            }
            return out.toByteArray();
        }
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private static void zipEntry(ZipOutputStream zip, String name, String content) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(content.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }
}
