/*
 * Stand-in for the app's server, which is not part of this project: a small HTTP server on
 * loopback that keeps in memory what the app posts and answers from it.
 *   POST /add   form fields, one of them section: stores the entry with the date it came. A
 *               filter's image comes Base64 in field image; its bytes are kept and the entry
 *               lists the address that serves them.
 *   GET  /list?section=S&page=N[&type=T]   the entries of S (with type T), newest first, PAGE a
 *               page, as a JSON array of objects.
 *   GET  /image?id=K   the bytes of image K.
 * Start: java stubs/Server.java [port]   (the port of the app's setting R.string.server)
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import static java.nio.charset.StandardCharsets.UTF_8;

public class Server {
    static final int PAGE = 10;
    final List<Map<String, String>> entries = new ArrayList<>();
    final List<byte[]> images = new ArrayList<>();

    public static HttpServer start(int port) throws IOException {
        Server server = new Server();
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/add", server::add);
        http.createContext("/list", server::list);
        http.createContext("/image", server::image);
        http.start();
        return http;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port);
        System.out.println("stand-in server on http://127.0.0.1:" + port + "/");
    }

    synchronized void add(HttpExchange x) throws IOException {
        Map<String, String> entry = form(new String(x.getRequestBody().readAllBytes(), UTF_8));
        entry.put("date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        if (entry.containsKey("image")) {
            images.add(Base64.getMimeDecoder().decode(entry.get("image")));
            entry.put("image", "http://" + x.getRequestHeaders().getFirst("Host") + "/image?id=" + (images.size() - 1));
        }
        entries.add(entry);
        reply(x, "text/plain", "OK".getBytes(UTF_8));
    }

    synchronized void list(HttpExchange x) throws IOException {
        Map<String, String> query = form(x.getRequestURI().getRawQuery());
        int page = Integer.parseInt(query.getOrDefault("page", "0"));
        List<Map<String, String>> found = new ArrayList<>();
        for (int i = entries.size() - 1; i >= 0; i--) {
            Map<String, String> entry = entries.get(i);
            if (Objects.equals(entry.get("section"), query.get("section"))
                    && (!query.containsKey("type") || query.get("type").equals(entry.get("type")))) {
                found.add(entry);
            }
        }
        StringBuilder json = new StringBuilder("[");
        for (int i = page * PAGE; i < Math.min(found.size(), (page + 1) * PAGE); i++) {
            json.append(json.length() > 1 ? ",{" : "{");
            String comma = "";
            for (Map.Entry<String, String> field : found.get(i).entrySet()) {
                json.append(comma).append(quote(field.getKey())).append(':').append(quote(field.getValue()));
                comma = ",";
            }
            json.append('}');
        }
        reply(x, "application/json; charset=utf-8", json.append(']').toString().getBytes(UTF_8));
    }

    synchronized void image(HttpExchange x) throws IOException {
        byte[] bytes = images.get(Integer.parseInt(form(x.getRequestURI().getRawQuery()).get("id")));
        reply(x, URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(bytes)), bytes);
    }

    static Map<String, String> form(String encoded) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                fields.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
        return fields;
    }

    static String quote(String s) {
        StringBuilder q = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                q.append('\\').append(c);
            } else if (c < ' ') {
                q.append(String.format("\\u%04x", (int) c));
            } else {
                q.append(c);
            }
        }
        return q.append('"').toString();
    }

    static void reply(HttpExchange x, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        x.sendResponseHeaders(200, body.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(body);
        }
    }
}
