/*
 * Stand-in for the servers whose addresses the app fixes (the offer wall, the catalog, the feed and
 * the campaigns' redirects), which can't be had here. A small HTTP server on 127.0.0.1: point the
 * JVM's http.proxyHost and http.proxyPort at it and it answers each request from a folder, by host
 * and path, the query ignored. Paths listed in the folder's redirects.properties ("host/path=Location")
 * are answered with 302 and that Location.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Properties;

/**
 * Serves a folder laid out as host/path.
 */
public class StubServer implements HttpHandler {
    private final File root;
    private final Properties redirects = new Properties();
    private final HttpServer server;

    public StubServer(File root) throws IOException {
        this.root = root;
        File list = new File(root, "redirects.properties");
        if (list.isFile()) {
            try (InputStream in = new FileInputStream(list)) {
                redirects.load(in);
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.start();
    }

    /**
     * Points the JVM's HTTP proxy at this server.
     */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    /**
     * Stops the server and clears the proxy settings.
     */
    public void stop() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":.*", "");
        String key = host + exchange.getRequestURI().getPath();
        String location = redirects.getProperty(key);
        File file = new File(root, key);
        if (location != null) {
            exchange.getResponseHeaders().set("Location", location);
            exchange.sendResponseHeaders(302, -1);
        } else if (file.isFile()) {
            byte[] body = Files.readAllBytes(file.toPath());
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        } else {
            exchange.sendResponseHeaders(404, -1);
        }
        exchange.close();
    }
}
