/*
 * Stand-in for the ad SDK's ad server (a server that can't be had here), on the JDK's HTTP server
 * at a loopback port. It answers each POST with a small JSON ad for the "adLocationID" it was
 * sent: the location and the ad's number in this server's count.
 */
package adserver;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

public final class AdServer {

    private final HttpServer server;
    private final AtomicInteger served = new AtomicInteger();

    /** Starts at once on the loopback port given; 0 picks a free one. */
    public AdServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            byte[] answer;
            int status = 200;
            try (InputStream in = exchange.getRequestBody()) {
                JSONObject request = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                answer = new JSONObject()
                        .put("adLocationID", request.optString("adLocationID"))
                        .put("adId", served.incrementAndGet())
                        .toString().getBytes(StandardCharsets.UTF_8);
            } catch (Exception e) {
                status = 400;
                answer = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
            }
            exchange.sendResponseHeaders(status, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    /** The ad SDK's serverUrl for this server. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }
}
