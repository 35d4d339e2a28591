/*
 * Runs one local HTTP server shared by all the tests; it starts on the first call to start. Each
 * request records its path and is answered with the body a test put in bodies for that path,
 * otherwise with the matching file under stubs/publisher, otherwise with a 404. start resets both
 * collections for each test, and waitFor lets a test block until work done in the background has
 * reached the UI.
 */
package com.taldavex.unlimitedphotoframes;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Serves stubs/publisher on 127.0.0.1:80, where stubs/hosts points the publisher's host. A test
 * may put another body at a path; every requested path is kept.
 */
final class Publisher {
    /**
     * Keyed by request path, for example "/moreapps/moreapps.php"; an entry here wins over a file
     * at the same path.
     */
    static final Map<String, String> bodies = new ConcurrentHashMap<>();
    /**
     * A concurrent list, because the server's handler thread adds to it while the test thread
     * reads it.
     */
    static final List<String> requests = new CopyOnWriteArrayList<>();
    private static HttpServer server;

    static synchronized void start() throws Exception {
        bodies.clear();
        requests.clear();
        // Later calls only reset state, because binding the same port a second time would throw.
        if (server != null) return;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path);
            File file = new File("stubs/publisher" + path);
            byte[] body = bodies.containsKey(path) ? bodies.get(path).getBytes("UTF-8")
                    : file.isFile() ? Files.readAllBytes(file.toPath()) : null;
            if (body == null) {
                // A length of -1 sends the 404 with no body.
                exchange.sendResponseHeaders(404, -1);
            } else {
                // The declared length is the exact byte count written next.
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
    }

    /** Runs the main looper until the condition holds: background tasks post their results there. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A 15-second limit; the assertion fails the test once it has passed.
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            // Idling runs whatever has been posted to the main looper, and the 20 ms sleep gives
            // background threads time before the condition is checked again.
            Thread.sleep(20);
        }
    }
}
