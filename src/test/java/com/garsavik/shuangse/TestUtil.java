package com.garsavik.shuangse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.garsavik.shuangse.utils.RxSPTool;
import com.lzy.okgo.OkGo;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Small helpers shared by the tests: start a screen, sign in, follow started intents, wait for
 * the stand-in server's answers and go without network.
 */
final class TestUtil {

    private TestUtil() {
    }

    /** Starts the screen through its whole start-up with the given intent. */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        // setup() runs create, start and resume, so views are ready when the test looks.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Stores the signed-in state the way LoginActivity does. */
    static void login(String phone) {
        // The key names must stay as LoginActivity writes them.
        RxSPTool.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", true);
        RxSPTool.putString(RuntimeEnvironment.getApplication(), "phone", phone);
    }

    /** The next activity intent that the app started, or null. */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Answers from OkHttp threads are posted to the main looper, so each pass idles it
            // before testing the condition.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the screen");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the body with http and https sent to a proxy port that refuses, as with no network. */
    static void offline(Runnable body) throws IOException {
        int port;
        // A port that was just freed has no listener, so connections to the proxy are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        // Pooled connections would skip the proxy, so they are dropped first.
        OkGo.CLIENT.connectionPool().evictAll();
        String[] schemes = {"http", "https"};
        for (String scheme : schemes) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", "" + port);
        }
        try {
            // Wait for answers inside the body; once it returns, calls reach the network again.
            body.run();
        } finally {
            for (String scheme : schemes) {
                System.clearProperty(scheme + ".proxyHost");
                System.clearProperty(scheme + ".proxyPort");
            }
        }
    }
}
