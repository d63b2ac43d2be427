/*
 * Base for Robolectric tests against LoanApiServer, which each test class starts once before its
 * tests.
 */
package com.selvivia.mydkfqhnew.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.LoanApiServer;

/** Starts the stand-in server; waits for its answers on the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static LoanApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LoanApiServer.start();
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 1000 rounds of a 10 ms sleep, letting the io thread answer, then 10 ms of
        // main-looper time, where observeOn delivers results; about ten seconds in all.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        if (!done.getAsBoolean()) throw new AssertionError("no answer");
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static void click(View view) {
        view.performClick();
        // Idling runs whatever the click posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
