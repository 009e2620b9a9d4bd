package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

/**
 * Stand-in for the app's own server (its address is hidden in the code): a small HTTP server on this
 * machine, pointed at by the setting R.string.api_server. Every answer carries the Date header, which the
 * time sync reads. The API paths are those of app.network.api.ApiService: each GET answers the envelope
 * {"code","message","data"} with the config stored for its path (set with config(), or loaded from
 * a folder of PATH.json files, slashes as underscores), and refuses a call without its signed "data"
 * parameter; event/up keeps the events posted and answers their count. The pages the app opens in a browser
 * (page/NAME, R.string.*_page) answer their stored HTML (PATH.html in the folder), an absent page 404; the paths of
 * the tracking API (tkio/..., R.string.tracking_server) answer their stored answer as it is, without envelope.
 */
public class LocalApiServer {
    private final HttpServer server;
    private final Map<String, String> configs = new ConcurrentHashMap<>();
    private final Map<String, String> pages = new ConcurrentHashMap<>();
    private final Map<String, String> received = new ConcurrentHashMap<>();
    private final List<String> events = new ArrayList<>();

    private LocalApiServer(HttpServer server) {
        this.server = server;
    }

    public static LocalApiServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        LocalApiServer api = new LocalApiServer(http);
        http.createContext("/", api::handle);
        http.start();
        return api;
    }

    /** Stores the data that the GET at path (such as "config/app") answers. */
    public void config(String path, String json) {
        configs.put(path, json);
    }

    /** Stores the HTML page that the GET at path (such as "page/privacy") answers. */
    public void page(String path, String html) {
        pages.put(path, html);
    }

    public synchronized List<String> events() {
        return new ArrayList<>(events);
    }

    /** The "data" parameter of the last call at path, as sent (null before any). */
    public String lastData(String path) {
        return received.get(path);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        String data = queryParam(exchange.getRequestURI().getRawQuery(), "data");
        if (data != null) received.put(path, data);
        String answer, type = "application/json; charset=utf-8";
        int status = 200;
        if (path.isEmpty()) {
            answer = "ok";
        } else if (path.startsWith("page/")) {
            answer = pages.getOrDefault(path, "<html><body>no page " + path + "</body></html>");
            type = "text/html; charset=utf-8";
            status = pages.containsKey(path) ? 200 : 404;
        } else if (path.startsWith("tkio/")) {
            answer = configs.getOrDefault(path, envelope(404, "no answer for " + path, null));
            status = configs.containsKey(path) ? 200 : 404;
        } else if (data == null || data.isEmpty()) {
            answer = envelope(400, "missing data", null);
        } else if (path.equals("event/up")) {
            String body = read(exchange.getRequestBody()).trim();
            int count;
            synchronized (this) {
                if (!body.isEmpty()) events.add(body);
                count = events.size();
            }
            answer = envelope(200, "ok", String.valueOf(count));
        } else if (configs.containsKey(path)) {
            answer = envelope(200, "ok", configs.get(path));
        } else {
            answer = envelope(404, "no config for " + path, null);
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String envelope(int code, String message, String data) {
        return "{\"code\":" + code + ",\"message\":\"" + message + "\",\"data\":" + (data == null ? "null" : data) + "}";
    }

    private static String queryParam(String query, String name) {
        if (query == null) return null;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Usage: LocalApiServer [port] [folder of PATH.json configs and PATH.html pages]. */
    public static void main(String[] args) throws IOException {
        LocalApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
        if (args.length > 1) {
            try (Stream<Path> files = Files.list(Paths.get(args[1]))) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    String name = file.getFileName().toString();
                    if (name.endsWith(".json")) {
                        s.config(name.substring(0, name.length() - 5).replace('_', '/'), Files.readString(file));
                    } else if (name.endsWith(".html")) {
                        s.page(name.substring(0, name.length() - 5).replace('_', '/'), Files.readString(file));
                    }
                }
            }
        }
        System.out.println("serving at " + s.baseUrl());
    }
}
