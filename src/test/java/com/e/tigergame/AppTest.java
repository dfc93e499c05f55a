/*
 * Base for the Robolectric tests. Before each test it starts a GameServer and sets the
 * tigergame.server property to its url; CommonUrl reads that property whenever an API is built.
 * After each test it stops the server. The helpers poll for asynchronous replies and prepare the
 * shared "MyPrf" preferences that the app reads.
 */
package com.e.tigergame;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;


import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import gameserver.GameServer;

/**
 * Starts the stand-in server on a free port for each test and points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    GameServer server;

    @Before
    public void startServer() throws Exception {
        server = new GameServer(0);
        System.setProperty("tigergame.server", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper, and the clock with it, until the condition holds; fails after 10 s. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 1000 rounds of 10 ms, which gives the 10 s limit. idleFor runs posted callbacks
        // and moves the looper's clock, while sleep gives the server's real thread time to answer.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    static SharedPreferences prefs() {
        // Same file and mode as LocaleManager's, so tests see and change what the app itself
        // stores.
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrf", Context.MODE_PRIVATE);
    }

    /** Home for the data file's user, as LoginActivity leaves the prefs, once the dashboard has answered. */
    static Home home() throws InterruptedException {
        prefs().edit().putString("userid", "1").putString("user_name", "Ravi Kumar").putString("mobile", "9876543210")
                .putString("countdown", "0").commit();
        final Home home = Robolectric.setupActivity(Home.class);
        // Every reply path of the dashboard closes the progress dialog.
        waitFor(() -> !home.pDialog.isShowing());
        return home;
    }
}
