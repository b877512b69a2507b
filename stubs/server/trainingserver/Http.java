// Request parsing and reply writing for the local training server (stands in for the real server's
// web layer): query strings and url-encoded form bodies (repeated keys kept), the SESSION cookie,
// lenient base64 image fields, JSON and raw-byte replies.
package trainingserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class Http {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final HttpExchange ex;
    final String path;
    final Map<String, List<String>> query;
    final Map<String, List<String>> form;

    Http(HttpExchange ex) throws IOException {
        this.ex = ex;
        String p = ex.getRequestURI().getPath();
        path = p.startsWith("/") ? p.substring(1) : p;
        query = parse(ex.getRequestURI().getRawQuery());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = ex.getRequestBody().readAllBytes();
        form = type != null && type.startsWith("application/x-www-form-urlencoded")
                ? parse(new String(body, StandardCharsets.UTF_8)) : new LinkedHashMap<>();
    }

    static Map<String, List<String>> parse(String raw) {
        Map<String, List<String>> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            m.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return m;
    }

    /** Query parameter. */
    String q(String key) {
        List<String> v = query.get(key);
        return v == null ? null : v.get(0);
    }

    /** Form field (first value). */
    String f(String key) {
        List<String> v = form.get(key);
        return v == null ? null : v.get(0);
    }

    List<String> all(String key) {
        List<String> v = form.get(key);
        return v == null ? new ArrayList<>() : v;
    }

    /** Every value the request carries for a cookie name (a stale one may come along). */
    List<String> cookies(String name) {
        List<String> values = new ArrayList<>();
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        if (headers == null) return values;
        for (String h : headers) {
            for (String part : h.split(";")) {
                String c = part.trim();
                if (c.startsWith(name + "=")) values.add(c.substring(name.length() + 1));
            }
        }
        return values;
    }

    /** Base URL as the client reached this server, e.g. "http://127.0.0.1:8123/". */
    String base() {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null) host = "127.0.0.1:" + ex.getLocalAddress().getPort();
        return "http://" + host + "/";
    }

    void json(int code, JsonElement body) throws IOException {
        bytes(code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    void bytes(int code, String contentType, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    /**
     * Decodes a base64 field leniently: whitespace and line breaks are dropped, a '+' that arrived
     * unencoded (read as space) is restored, and the URL-safe alphabet is accepted. null if not base64.
     */
    static byte[] base64(String s) {
        if (s == null) return null;
        String clean = s.replace(' ', '+').replaceAll("[\\r\\n\\t]", "").replace('-', '+').replace('_', '/');
        int comma = clean.indexOf(',');
        if (clean.startsWith("data:") && comma > 0) clean = clean.substring(comma + 1);
        try {
            byte[] b = Base64.getMimeDecoder().decode(clean);
            return b.length == 0 ? null : b;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** True when the bytes are an image ImageIO can read (PNG, JPEG, GIF, BMP). */
    static boolean isImage(byte[] b) {
        if (b == null) return false;
        try {
            return ImageIO.read(new ByteArrayInputStream(b)) != null;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    static String imageType(byte[] b) {
        return b.length > 3 && b[0] == (byte) 0x89 && b[1] == 'P' ? "image/png" : "image/jpeg";
    }
}
