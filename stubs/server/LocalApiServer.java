package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the app's own server (its address is hidden in the code): a small HTTP server on this
 * machine. Every answer carries the Date header, which the time sync reads. Start it with start(0) for a
 * free port and point the client at baseUrl() through the settings the README names.
 */
public class LocalApiServer {
    private final HttpServer server;

    private LocalApiServer(HttpServer server) {
        this.server = server;
    }

    public static LocalApiServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            byte[] body = "ok".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return new LocalApiServer(server);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        LocalApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("serving at " + s.baseUrl());
    }
}
