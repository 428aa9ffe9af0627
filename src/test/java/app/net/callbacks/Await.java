/*
 * Every helper is static and stateless: until and onScriptThread idle Robolectric's paused main
 * looper, because posted replies run only then, while serve, clearStatic and jsAnswers set up or
 * read the state the tests assert on.
 */
package app.net.callbacks;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Test support: bounded waits for backend replies (they arrive on the main looper), singleton resets
 * and the answers the game's JS got.
 */
public final class Await {
    /**
     * Not instantiable; only the static helpers are used.
     */
    private Await() {
    }

    /**
     * Fails the test with "timed out waiting for " plus what once ten seconds pass without done
     * turning true; otherwise returns as soon as it does.
     */
    public static void until(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        // Runs what is already posted first, so a reply already queued satisfies done without any
        // sleep.
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                // Sleeps 10 ms so background threads, such as the HTTP client's, can make progress
                // before the next check.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Replies from those threads are posted to the main looper and run only here.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs call on a thread of its own, as the engine's script thread calls the app, and waits for it. */
    public static void onScriptThread(Runnable call) {
        // One-slot array, since the lambda cannot assign a local; join makes the write visible to
        // this thread.
        Throwable[] thrown = new Throwable[1];
        Thread thread = new Thread(() -> {
            try {
                call.run();
            } catch (Throwable t) {
                thrown[0] = t;
            }
        }, "script");
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Rethrows on the test thread with the original as cause, so a failure on the script
        // thread fails the test.
        if (thrown[0] != null) {
            throw new AssertionError("the call threw on the script thread", thrown[0]);
        }
        // Runs what the call posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts a loopback HTTP server that answers every request with body; stop it when done. */
    public static HttpServer serve(byte[] body) throws IOException {
        // Port 0 lets the system pick a free port; callers read it from getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Fixed length of body, for any method and any path under /.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    /** Sets a static field (e.g. a singleton) to null, so the next getInstance builds a fresh one. */
    public static void clearStatic(Class<?> owner, String field) {
        try {
            Field f = owner.getDeclaredField(field);
            f.setAccessible(true);
            // Static field, so the target object is null.
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The data of each window.javaToJsCallBack('name', data, id) the game got, unescaped, in order. */
    public static List<String> jsAnswers(String name, int id) {
        String head = "window.javaToJsCallBack('" + name + "', '";
        String tail = "', " + id + ")";
        List<String> found = new ArrayList<>();
        // Iterates a snapshot, so scripts added during the loop cannot disturb it.
        for (String s : new ArrayList<>(Cocos2dxJavascriptJavaBridge.evaluated)) {
            if (s.startsWith(head) && s.endsWith(tail)) {
                // For pay and id 5, window.javaToJsCallBack('pay', '{\"code\":1}', 5) gives
                // {"code":1}: prefix and suffix are cut and escaped quotes undone.
                found.add(s.substring(head.length(), s.length() - tail.length()).replace("\\\"", "\"").replace("\\'", "'"));
            }
        }
        return found;
    }
}
