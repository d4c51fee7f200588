package com.evdatec.rajsamanpariksha;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

/** One local HTTP server for all tests; the API base URL setting points at it. */
public final class TestServer {
    /** Path (e.g. "/categories.json") to status and body; a missing path answers 404. */
    public static final Map<String, Object[]> routes = new ConcurrentHashMap<>();
    public static String base;

    public static synchronized String start() throws Exception {
        if (base == null) {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                Object[] route = routes.get(exchange.getRequestURI().getPath());
                byte[] body = route == null ? new byte[0] : (byte[]) route[1];
                exchange.sendResponseHeaders(route == null ? 404 : (Integer) route[0], body.length == 0 ? -1 : body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            server.start();
            base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            System.setProperty("api.base_url", base);
        }
        routes.clear();
        return base;
    }

    public static void serve(String path, int status, String body) {
        routes.put(path, new Object[]{status, body.getBytes(StandardCharsets.UTF_8)});
    }

    public static void serve(String path, byte[] body) {
        routes.put(path, new Object[]{200, body});
    }

    /** The colour drawn at (width / 2, height / 6) of the view: inside a letter tile, above its text. */
    public static int drawn(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b.getPixel(v.getWidth() / 2, v.getHeight() / 6);
    }

    /** Idles the main looper until the condition holds, for at most 10 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!done.getAsBoolean()) throw new AssertionError("timed out");
    }
}
