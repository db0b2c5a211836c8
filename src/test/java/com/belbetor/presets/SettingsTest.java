/*
 * Runs the splash with Portuguese saved, then opens SettingsActivity and taps its preferences one
 * by one through their list rows. Each tap that leaves the app is checked by popping the next
 * started intent from the activity's shadow, and the language and theme changes go through their
 * list dialogs. The click, choose and next helpers depend on the activity and fragment fields that
 * settingsScreen sets. helpAndPremiumOpen only checks that those two screens build their views.
 */
package com.belbetor.presets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belbetor.presets.activities.HelpActivity;
import com.belbetor.presets.activities.PremiumActivity;
import com.belbetor.presets.activities.SettingsActivity;
import com.belbetor.presets.activities.SplashScreenActivity;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.model.Language;
import app.presets.ads.SettingsFragment;
import app.settings.LanguageManager;

/** The settings screen, and the help and premium screens. */
public class SettingsTest extends AppTest {

    /**
     * Assigned only in settingsScreen, so the helpers below can't be used from other tests.
     */
    SettingsActivity activity;
    SettingsFragment fragment;

    @Test
    public void settingsScreen() throws Exception {
        // A returning user (Portuguese saved): the splash loads the config, then Settings opens.
        Hawk.put("key_selected_language", new Gson().toJson(new Language("PT", "Portuguese", "Portugu\u00eas", "", "pt")));
        splashUntilNext(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
        activity = open(SettingsActivity.class, null);
        fragment = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.top_container);
        ActionBar bar = activity.getSupportActionBar();
        assertEquals("Settings", ((Toolbar) activity.findViewById(R.id.toolbarPrivacy)).getTitle());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        ListPreference language = fragment.findPreference("language");
        // The language list starts on the saved code.
        assertEquals("pt", language.getValue());

        click("rateUs");
        // Started intents queue up in order, so each click that starts an activity is paired with
        // exactly one next().
        Intent next = next();
        assertEquals("https://play.google.com/store/apps/details?id=com.belbetor.presets", next.getDataString());
        assertEquals("com.android.vending", next.getPackage());
        click("otherApps");
        assertEquals("https://play.google.com/store/apps/developer?id=Sample Studio", next().getDataString());
        click("follow_us");
        assertTrue(next().getDataString().startsWith("https://www.instagram.com/"));
        click("contactus");
        next = next();
        assertEquals(Intent.ACTION_SENDTO, next.getAction());
        // The mail intent puts the encoded subject and an empty body in its data.
        assertEquals("mailto:contact@mail.example?subject=Contact%20us&body=", next.getDataString());
        click("privacyPolicy");
        assertTrue(next().getDataString().startsWith("https://docs.google.com/document/d/"));
        click("shareUs");
        // The share intent is a chooser: the title sits on the outer intent and the text on the
        // inner EXTRA_INTENT.
        next = next();
        assertEquals("Share the app", next.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("\nPresets\n\nhttps://play.google.com/store/apps/details?id=com.belbetor.presets"
                        + "&referrer=utm_source%3Din_app_referral%26utm_medium%3Dsettings\n\n",
                next.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

        // Language: Turkish is saved, applied through Lingver, and the app restarts at the splash.
        choose("language", 2);
        // Row 2 is Turkish. The restart intent clears the task so the app starts over at the
        // splash in the new language.
        next = next();
        assertEquals(SplashScreenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(Hawk.get("key_selected_language", "").contains("\"languageCode\":\"tr\""));
        assertEquals("tr", LanguageManager.getInstance().selectedLanguage.languageCode);
        assertEquals("tr", activity.getApplicationContext().getResources().getConfiguration().getLocales().get(0).getLanguage());

        // Theme: light is the day mode and is kept where G reads it on start.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Row 0 is light. Choosing it switches the night mode to MODE_NIGHT_NO and saves "light"
        // under the theme key.
        choose("theme", 0);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals("light", PreferenceManager.getDefaultSharedPreferences(activity).getString("theme", null));

        // The toolbar's home item finishes the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    void click(String key) {
        RecyclerView list = fragment.getListView();
        // Finds the row's adapter position by preference key through the adapter's
        // PreferencePositionCallback.
        int position = ((PreferenceGroup.PreferencePositionCallback) list.getAdapter()).getPreferenceAdapterPosition(key);
        // Scrolling first and idling lets the row be laid out, so the view-holder lookup doesn't
        // return null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The second idle runs anything the click posted, such as opening a dialog or starting an
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the list preference's dialog and taps one of its rows. */
    void choose(String key, int row) {
        click(key);
        // The dialog is the latest one shown, and getChildAt(row) needs that row to be visible in
        // the list.
        ListView rows = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        rows.performItemClick(rows.getChildAt(row), row, row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    Intent next() {
        // Returns null when nothing has started since the last call.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void helpAndPremiumOpen() {
        // The help screen's content root holds a ScrollView as its first child, and the premium
        // screen shows its premium button.
        assertTrue(((ViewGroup) open(HelpActivity.class, null).findViewById(android.R.id.content)).getChildAt(0) instanceof ScrollView);
        assertTrue(open(PremiumActivity.class, null).premiumButton.isShown());
    }
}
