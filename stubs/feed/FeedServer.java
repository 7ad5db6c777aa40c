/*
 * Stand-in for the promotions and sounds feed server, which can't be had here. A small HTTP
 * server on this machine that serves the files of one folder (by default stubs/feed/data:
 * promotions.json, sounds.json and the audio and icons they name). strings.xml points
 * promotionslink and resourcelink at it on 127.0.0.1:8765.
 */
package feed;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class FeedServer {

    public static final int PORT = 8765;

    private final HttpServer server;

    private FeedServer(HttpServer server) {
        this.server = server;
    }

    /** Serves the files under root at http://127.0.0.1:port/; a missing file answers 404. */
    public static FeedServer start(int port, File root) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            File file = new File(root, exchange.getRequestURI().getPath()).getCanonicalFile();
            boolean inside = file.getPath().startsWith(root.getCanonicalPath());
            if (!inside || !file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.getResponseHeaders().set("Content-Type", file.getName().endsWith(".json")
                        ? "application/json; charset=utf-8" : "application/octet-stream");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        return new FeedServer(server);
    }

    public void stop() {
        server.stop(0);
    }

    /** java -cp target/classes feed.FeedServer [folder]: serves the folder until stopped. */
    public static void main(String[] args) throws IOException {
        start(PORT, new File(args.length > 0 ? args[0] : "stubs/feed/data"));
        System.out.println("Feed server on http://127.0.0.1:" + PORT + "/");
    }
}
