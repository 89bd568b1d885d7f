/*
 * Serves HTTP on the loopback address at a free port, answering every path with the same status
 * and body. With hold set, each request waits on the release latch before it is answered, so a
 * test can keep a download in progress. close releases any held request and then stops the server.
 */
package joe.candidacy2;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;

/** An HTTP server on this machine that answers every request with one status and body, or holds it until released. */
final class LocalServer implements AutoCloseable {
    private final HttpServer server;
    /**
     * A latch of one: a single countDown frees every held request at once.
     */
    final CountDownLatch release = new CountDownLatch(1);

    LocalServer(int status, byte[] body, boolean hold) throws IOException {
        // Port 0 lets the system pick a free port; url reads the port that was actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try {
                if (hold)
                    release.await();
            } catch (InterruptedException e) {
                // An interrupted wait still sends the answer and restores the thread's interrupt
                // flag.
                Thread.currentThread().interrupt();
            }
            // A length of -1 tells the exchange that no body follows, which is how an empty body
            // is sent.
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }
    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + path;
    }
    @Override
    public void close() {
        release.countDown();
        // Counting down first lets held handlers finish; stop(0) then waits no longer for open
        // exchanges.
        server.stop(0);
    }
}
