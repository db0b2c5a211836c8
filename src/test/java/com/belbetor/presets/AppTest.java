package com.belbetor.presets;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.belbetor.presets.activities.SplashScreenActivity;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import androidx.appcompat.app.AppCompatDelegate;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collection;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/** Starts the stand-in server for each test and clears the app's process-wide state after it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(0).start();
        // The device creates the manifest's providers at start; Robolectric leaves that to the host.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void reset() throws Exception {
        server.stop();
        // AppCompat keeps this test's activities in a static list; a night-mode change in a later
        // test would recreate them there.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
        e.k.a.a.e = null;
        app.settings.AppDataManager.instance = null;
        app.settings.LanguageManager.instance = null;
        e.b.a.a.b.purchasesForTest.clear();
        e.b.a.a.b.historyForTest.clear();
        com.belbetor.presets.application.G.analytics.events.clear();
        com.belbetor.presets.application.G.analytics.properties.clear();
        com.google.firebase.messaging.FirebaseMessaging.getInstance().topics.clear();
        e.g.q2.sentTags.clear();
        e.e.b.d.a.f.a.launchedForTest.clear();
    }

    /** Runs the main looper, letting the network threads work, until the condition holds. */
    public static void runUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        do {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        } while (!condition.getAsBoolean());
    }

    /** Starts the splash and waits for the activity it opens next. */
    public static Intent splashUntilNext(SplashScreenActivity splash) throws InterruptedException {
        Intent[] next = new Intent[1];
        runUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0];
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
