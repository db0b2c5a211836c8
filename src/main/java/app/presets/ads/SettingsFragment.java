/*
 * Builds the settings screen from an XML resource and attaches a handler to each known preference
 * in a fixed order: language, theme, rate, other apps, follow, contact, privacy, share. Each
 * lookup returns early when its key is missing, so one absent key leaves that preference and every
 * one after it without a handler. A language change restarts the app at the splash screen, and a
 * theme change switches the night mode at once. The remaining entries launch outside activities
 * through intents or shared helpers.
 */
package app.presets.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import de.cketti.mailto.EmailIntentBuilder;

import app.model.Language;
import app.settings.AppDataManager;
import app.settings.AppStore;
import app.settings.LanguageManager;
import app.presets.core.utils.DisplayUtils;
import com.belbetor.presets.R;
import com.belbetor.presets.activities.SplashScreenActivity;

public class SettingsFragment extends PreferenceFragmentCompat {

    public static final int NO_FLAGS = 0;

    /**
     * Installs the settings XML as the chosen screen, then wires a handler to each known
     * preference key.
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // This must come first, because findPreference only finds keys once the resource has been
        // inflated into the screen.
        setPreferencesFromResource(R.xml.app_settings, rootKey);
            ListPreference languageListPref = (ListPreference) findPreference("language");
            if (languageListPref == null) {
                return;
            }

            // Shows the language currently in use as the selected entry before any change.
            languageListPref.setValue(LanguageManager.getInstance().selectedLanguage.languageCode);
            languageListPref.setOnPreferenceChangeListener((preference, newValue) -> {
                if (preference instanceof ListPreference) {
                    // The new value is mapped back to its entry index, and that index picks from
                    // the manager's languages list, so the XML entries and that list must share
                    // one order.
                    int index = ((ListPreference) preference).findIndexOfValue(newValue.toString());
                    Language language = LanguageManager.getInstance().languages.get(index);
                    LanguageManager.getInstance().setLanguage(language);
                    // Restart the app from the splash screen
                    Intent intent = new Intent(this.requireActivity(), SplashScreenActivity.class);
                    // CLEAR_TASK together with NEW_TASK finishes every activity in the current
                    // task, so the whole screen stack is rebuilt under the new language rather
                    // than only this screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    this.startActivity(intent);
                }
                // Returning true lets the preference save the chosen value.
                return true;
            });

            ListPreference themeListPref = (ListPreference) findPreference("theme");
            if (themeListPref == null) {
                return;
            }

            themeListPref.setOnPreferenceChangeListener((preference, newValue) -> {
                if (preference instanceof ListPreference) {
                    ListPreference listPreference = (ListPreference) preference;
                    int index = listPreference.findIndexOfValue(newValue.toString());
                    // Index 0 forces light mode and index 1 forces dark mode. Any other index
                    // leaves the night mode untouched, while the value is still saved.
                    if (index == 0) {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    } else if (index == 1) {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    }
                }
                return true;
            });

            Preference rateUsPref = findPreference("rateUs");
            if (rateUsPref == null) {
                return;
            }

            rateUsPref.setOnPreferenceClickListener(preference -> {
                // Which store page opens is left to AppStore.
                AppStore.getInstance().openStore(this.getActivity());
                return true;
            });

            Preference otherAppPref = findPreference("otherApps");
            if (otherAppPref == null) {
                return;
            }

            otherAppPref.setOnPreferenceClickListener(preference -> {
                AppStore store = AppStore.getInstance();
                Context context = this.getActivity();
                Intent intent = new Intent("android.intent.action.VIEW");
                // On the first store, the developer page id comes from the config, and the intent
                // is pinned to that store's package so only that package may handle it.
                if (store.isGooglePlay()) {
                    intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id="
                            + AppDataManager.getInstance().getConfig().getGooglePlayDeveloper()));
                    intent.setPackage("com.android.vending");
                } else {
                    // Market resolved from the store name "googleplay"
                    AppStore.StoreType market = AppStore.StoreType.GOOGLEPLAY;
                    if ((!"googleplay".equalsIgnoreCase(market.name) ? AppStore.StoreType.CAFEBAZAAR : market)
                            == AppStore.StoreType.CAFEBAZAAR) {
                        intent.setData(Uri.parse("https://cafebazaar.ir/developer/"
                                + AppDataManager.getInstance().getConfig().getCafebazaarDeveloper()));
                    }
                }
                context.startActivity(intent);
                return true;
            });

            Preference followUsPref = findPreference("follow_us");
            if (followUsPref == null) {
                return;
            }

            followUsPref.setOnPreferenceClickListener(preference -> {
                DisplayUtils.openFollowPage(this.getActivity(), -1);
                return true;
            });

            Preference contactUsPref = findPreference("contactus");
            if (contactUsPref == null) {
                return;
            }

            contactUsPref.setOnPreferenceClickListener(preference -> {
                AppStore.getInstance();
                FragmentActivity activity = this.getActivity();
                String subject = this.getString(R.string.contact_us_title);
                // The email helper library builds the mail intent with the fixed recipient, the
                // contact title as subject and an empty body, then starts it from the activity.
                EmailIntentBuilder.from(activity).to("contact@mail.example").subject(subject).body("").start();
                return true;
            });

            Preference privacyPref = findPreference("privacyPolicy");
            if (privacyPref == null) {
                return;
            }

            privacyPref.setOnPreferenceClickListener(preference -> {
                AppStore.getInstance();
                Context context = this.getActivity();
                // Opens the fixed policy document in any app that handles a view intent for its
                // link.
                Uri uri = Uri.parse("https://docs.google.com/document/d/PRIVACY_POLICY_DOC_ID/edit?usp=sharing");
                context.startActivity(new Intent("android.intent.action.VIEW", uri));
                return true;
            });

            Preference shareUsPref = findPreference("shareUs");
            if (shareUsPref == null) {
                return;
            }

            shareUsPref.setOnPreferenceClickListener(preference -> {
                AppStore store = AppStore.getInstance();
                Context context = this.getActivity();
                String appName = this.getActivity().getString(R.string.app_name);
                String chooserTitle = this.getActivity().getString(R.string.share_us_title);
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.contact_us_title));
                    // The message body is the app name framed by newlines, then the store link for
                    // this build, then two more newlines.
                    String text = "\n" + appName + "\n\n";
                    intent.putExtra("android.intent.extra.TEXT", text + store.getStoreUrl(context) + "\n\n");
                    // The chooser lets the user pick the sharing app under the share title. Any
                    // exception thrown while building or starting it is caught, and the click
                    // still counts as handled.
                    context.startActivity(Intent.createChooser(intent, chooserTitle));
                } catch (Exception e) {
                }
                return true;
            });

    }
}
