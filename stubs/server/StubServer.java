// Stand-in for the app's image and weather servers, which cannot be had: serves the files under stubs/server/files on 127.0.0.1; a folder answers with its index.json, a query id=<id> with <path>/<id>.json.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class StubServer {
    private final HttpServer http;

    /** Starts serving root on 127.0.0.1:port (0 picks a free port). */
    public StubServer(int port, Path root) throws IOException {
        Path base = root.toAbsolutePath().normalize();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", exchange -> {
            Path file = base.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            for (String q : String.valueOf(exchange.getRequestURI().getQuery()).split("&"))
                if (q.startsWith("id=")) file = file.resolve(q.substring(3) + ".json").normalize();
            if (Files.isDirectory(file)) file = file.resolve("index.json");
            boolean found = file.startsWith(base) && Files.isRegularFile(file);
            byte[] body = found ? Files.readAllBytes(file) : "not found".getBytes();
            exchange.getResponseHeaders().set("Content-Type",
                    !found ? "text/plain" : file.toString().endsWith(".json") ? "application/json" : "image/png");
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        http.start();
    }

    /** The address to give the app as its base address, ending in '/'. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Arguments: [port, default 8080] [folder to serve, default stubs/server/files]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = new StubServer(port, Paths.get(args.length > 1 ? args[1] : "stubs/server/files"));
        System.out.println("Serving on " + server.baseUrl());
    }
}
