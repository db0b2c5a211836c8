package app.presets.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import app.model.Language;
import app.settings.AppDataManager;
import app.settings.AppStore;
import app.settings.LanguageManager;
import app.util.DisplayUtils;
import com.belbetor.presets.R;
import com.belbetor.presets.activities.SplashScreenActivity;

public class SettingsFragment extends d.v.f_2 {

    public static final int NO_FLAGS = 0;

    /**
     * Inflates the settings XML, installs the chosen screen, then wires a handler to each known
     * preference key.
     */
    @Override
    public void z0(Bundle savedInstanceState, String rootKey) {
        d.v.j_2 iterator = U;
        if (iterator == null) {
            // Throws if U is still null.
            throw new RuntimeException("This should be called after super.onCreate.");
        } else {
            Context pc = l();
            // e stays true only while the XML is inflated and the editor applied. It is reset
            // right after.
            iterator.e = true;
            d.v.i_2 inflater = new d.v.i_2(pc, iterator);
            XmlResourceParser parser = pc.getResources().getXml(R.xml.app_settings);

            Preference rootPref;
            try {
                rootPref = inflater.c(parser, (Preference) null);
            } finally {
                // The parser is closed even if inflation throws.
                parser.close();
            }

            PreferenceScreen screen = (PreferenceScreen) rootPref;
            screen.B(iterator);
            SharedPreferences.Editor editor = iterator.d;
            if (editor != null) {
                // Any pending editor changes from inflation are applied once, asynchronously.
                editor.apply();
            }

            iterator.e = false;
            // A non-null rootKey must name a nested PreferenceScreen, or IllegalArgumentException
            // is thrown.
            if (rootKey != null) {
                Preference screenPref = screen.findPreference(rootKey);
                if (!(screenPref instanceof PreferenceScreen)) {
                    throw new IllegalArgumentException("Preference object with key " + rootKey + " is not a PreferenceScreen");
                }

                screen = (PreferenceScreen) screenPref;
            }

            boolean result = true;
            PreferenceScreen newScreen = screen;
            d.v.j_2 iterator1 = U;
            PreferenceGroup oldScreen = iterator1.g;
            // Swapping in the same screen again is a no-op, so F() runs only on a screen being
            // replaced.
            if (newScreen != oldScreen) {
                if (oldScreen != null) {
                    oldScreen.F();
                }

                iterator1.g = newScreen;
                result = true;
            } else {
                result = false;
            }

            if (result && screen != null) {
                W = true;
                // The hasMessages check keeps repeated calls from queuing more than one message 1.
                if (X && !this.Z.hasMessages(1)) {
                    this.Z.obtainMessage(1).sendToTarget();
                }
            }

            // Each lookup returns early on a missing key. One absent key therefore leaves every
            // preference after it unwired, so the order of these blocks matters.
            ListPreference languageListPref = (ListPreference) d("language");
            if (languageListPref == null) {
                return;
            }

            languageListPref.setValue(LanguageManager.getInstance().currentLanguage.code);
            languageListPref.e_4 = (preference, newValue) -> {
                if (preference instanceof ListPreference) {
                    // The entry values must be listed in the same order as
                    // LanguageManager.languages, because the index is used directly on that list.
                    int index = ((ListPreference) preference).findIndexOfValue(newValue.toString());
                    Language language = LanguageManager.getInstance().languages.get(index);
                    LanguageManager.getInstance().setLanguage(language);
                    // Restart the app from the splash screen
                    Intent intent = new Intent(this.l0(), SplashScreenActivity.class);
                    intent.addFlags(268468224);
                    // After the language is stored, the app restarts from the splash screen.
                    this.startActivity(intent);
                }
                return true;
            };

            ListPreference themeListPref = (ListPreference) d("theme");
            if (themeListPref == null) {
                return;
            }

            themeListPref.e_4 = (preference, newValue) -> {
                if (preference instanceof ListPreference) {
                    ListPreference listPreference = (ListPreference) preference;
                    int index = listPreference.findIndexOfValue(newValue.toString());
                    // Only the first two entries switch anything. Any other index still returns
                    // true.
                    if (index == 0) {
                        d.b.a.j_2.y(1);
                    } else if (index == 1) {
                        d.b.a.j_2.y(2);
                    }
                }
                return true;
            };

            Preference rateUsPref = this.d("rateUs");
            if (rateUsPref == null) {
                return;
            }

            rateUsPref.g = preference -> {
                AppStore.getInstance().openStore(this.i());
                return true;
            };

            Preference otherAppPref = this.d("otherApps");
            if (otherAppPref == null) {
                return;
            }

            otherAppPref.g = preference -> {
                AppStore store = AppStore.getInstance();
                Context context = this.i();
                Intent intent = new Intent("android.intent.action.VIEW");
                // On Google Play the developer page is pinned to the Play Store package.
                if (store.isGooglePlay()) {
                    intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id="
                            + AppDataManager.getInstance().getAppInfo().getGooglePlayDeveloperId()));
                    intent.setPackage("com.android.vending");
                } else {
                    // Market resolved from the store name "googleplay"
                    AppStore.Market market = AppStore.Market.GOOGLEPLAY;
                    // Only a CAFEBAZAAR result gets a developer URI in this branch.
                    if ((!"googleplay".equalsIgnoreCase(market.name) ? AppStore.Market.CAFEBAZAAR : market)
                            == AppStore.Market.CAFEBAZAAR) {
                        intent.setData(Uri.parse("https://cafebazaar.ir/developer/"
                                + AppDataManager.getInstance().getAppInfo().getCafeBazaarDeveloperId()));
                    }
                }
                context.startActivity(intent);
                return true;
            };

            Preference followUsPref = this.d("follow_us");
            if (followUsPref == null) {
                return;
            }

            followUsPref.g = preference -> {
                DisplayUtils.openFollowPage(this.i(), -1);
                return true;
            };

            Preference contactUsPref = this.d("contactus");
            if (contactUsPref == null) {
                return;
            }

            contactUsPref.g = preference -> {
                AppStore.getInstance();
                FragmentActivity activity = this.i();
                String subject = this.getString(R.string.contact_us_title);
                e.j.a.b emailBuilder = new e.j.a.b(activity);
                e.j.a.b.d("contact@mail.example");
                // The address must match Patterns.EMAIL_ADDRESS, or IllegalArgumentException is
                // thrown.
                if (!Patterns.EMAIL_ADDRESS.matcher("contact@mail.example").matches()) {
                    throw new IllegalArgumentException("Argument is not a valid email address (according to Patterns.EMAIL_ADDRESS)");
                }
                emailBuilder.b.add("contact@mail.example");
                e.j.a.b.d(subject);
                // A subject holding CR or LF is rejected before it goes into the mailto URI.
                if (subject.indexOf('\r') != -1 || subject.indexOf('\n') != -1) {
                    throw new IllegalArgumentException("Argument must not contain line breaks");
                }
                emailBuilder.e = subject;
                e.j.a.b.d("");
                // Line endings are normalised in two steps: first every CR and LF becomes LF, then
                // every LF becomes CRLF. For example, "a\rb\nc" becomes "a\r\nb\r\nc".
                emailBuilder.f = "".replaceAll("\r\n", "\n").replace('\r', '\n').replaceAll("\n", "\r\n");
                StringBuilder mailto = new StringBuilder(1024);
                mailto.append("mailto:");
                emailBuilder.c(mailto, emailBuilder.b);
                // Each call returns a flag that is passed to the next. This way each parameter
                // knows whether an earlier one was already appended.
                boolean hasQuery = emailBuilder.b(mailto, "cc", emailBuilder.c, false);
                hasQuery = emailBuilder.b(mailto, "bcc", emailBuilder.d, hasQuery);
                hasQuery = emailBuilder.a(mailto, "subject", emailBuilder.e, hasQuery);
                emailBuilder.a(mailto, "body", emailBuilder.f, hasQuery);
                Uri uri = Uri.parse(mailto.toString());
                Intent intent = new Intent("android.intent.action.SENDTO", uri);
                try {
                    if (!(emailBuilder.a instanceof Activity)) {
                        intent.addFlags(268435456);
                    }
                    emailBuilder.a.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
                return true;
            };

            Preference privacyPref = this.d("privacyPolicy");
            if (privacyPref == null) {
                return;
            }

            privacyPref.g = preference -> {
                AppStore.getInstance();
                Context context = this.i();
                Uri uri = Uri.parse("https://docs.google.com/document/d/PRIVACY_POLICY_DOC_ID/edit?usp=sharing");
                context.startActivity(new Intent("android.intent.action.VIEW", uri));
                return true;
            };

            Preference shareUsPref = this.d("shareUs");
            if (shareUsPref == null) {
                return;
            }

            shareUsPref.g = preference -> {
                AppStore store = AppStore.getInstance();
                Context context = this.i();
                String appName = this.i().getString(2131820770);
                String chooserTitle = this.i().getString(R.string.share_us_title);
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    // The subject reuses the contact-us title string.
                    intent.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.contact_us_title));
                    // The shared text has the form "\n<app name>\n\n<store link>\n\n".
                    String text = "\n" + appName + "\n\n";
                    intent.putExtra("android.intent.extra.TEXT", text + store.getStoreLink(context) + "\n\n");
                    context.startActivity(Intent.createChooser(intent, chooserTitle));
                } catch (Exception e) {
                }
                return true;
            };

        }

    }
}
