/*
 * Robolectric tests of application start-up; they extend AppTest, so the test server runs and
 * process-wide state is reset after each test. The first test checks what G's start leaves behind
 * when nothing is saved, then builds the splash. The second saves a light theme, selects Turkish
 * and reruns G.onCreate by hand. It then checks that both settings reach the night mode, the
 * default locale and the resources' configuration.
 */
package com.belbetor.presets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;
import org.robolectric.RuntimeEnvironment;

import com.belbetor.presets.activities.SplashScreenActivity;
import com.belbetor.presets.application.G;
import com.google.firebase.messaging.FirebaseMessaging;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Locale;

import app.model.Language;
import app.settings.AppDataManager;
import app.settings.LanguageManager;

/** What G sets up on start, and the splash that comes up after it. */
public class AppStartTest extends AppTest {

    /**
     * runUntil checks its condition only after one idle step, so runUntil(() -> true) drains the
     * main looper once before the asserts run.
     */
    @Test
    public void appStartsThenSplashShows() throws Exception {
        // G.onCreate has run: no theme saved means night mode.
        runUntil(() -> true);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals("dark", AppDataManager.getInstance().theme);
        assertNotNull(G.firestore);
        assertTrue(FirebaseMessaging.getInstance().topics.contains("googleplay"));
        // Reads only the last tag bundle sent, so earlier tags do not affect the check.
        assertEquals("googleplay", e.g.q2.sentTags.get(e.g.q2.sentTags.size() - 1).getString("market"));
        assertEquals(Locale.getDefault().getLanguage(), Hawk.get("key_local_language_ISO"));
        assertEquals("en", Locale.getDefault().getLanguage());

        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals(6, LanguageManager.getInstance().languages.size());
        assertEquals(View.GONE, splash.retryButton.getVisibility());
    }

    @Test
    public void savedThemeAndLanguageApplyOnStart() {
        G app = (G) RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the theme is stored before onCreate reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("theme", "light").commit();
        LanguageManager.getInstance().selectedLanguage = new Language("TR", "Turkish", "T\u00fcrk\u00e7e", "Turkish", "tr");
        app.getSharedPreferences("lingver_preference", 0).edit().clear().commit();
        e.k.a.a.e = null;
        // Robolectric created the application before this test's settings existed, so start-up is
        // run again by hand to apply them.
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals("light", AppDataManager.getInstance().theme);
        assertEquals("tr", Locale.getDefault().getLanguage());
        assertEquals("tr", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
