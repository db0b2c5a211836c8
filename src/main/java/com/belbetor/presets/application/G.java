/*
 * Runs once when the process starts, before any activity, and prepares shared state and the
 * libraries the app uses. It picks the night mode from the stored theme and then creates or reuses
 * the default Firestore instance with its settings. It starts ads, messaging and the q2 calls, and
 * sets up storage and the device language. Last, it builds a locale manager from the selected
 * language, hooks it into activity and configuration callbacks, and applies its locale. Analytics
 * and Firestore are kept in static fields for other code to use.
 */
package com.belbetor.presets.application;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;

import app.init.AdInitListener;
import app.presets.context.AppContext;
import app.init.JsonResponseListener;
import app.init.TaskCompleteListener;
import app.settings.AppDataManager;
import app.settings.LanguageManager;

import e.e.b.b.d.m.g_2;
import e.e.d.c_2;
import e.e.d.s.i_2;
import app.presets.core.utils.UserUtils;
import e.g.q2;
import com.orhanobut.hawk.Hawk;
import e.k.a.f_2;

import ir.tapsell.plus.TapsellPlus;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class G extends Application {

  public static FirebaseAnalytics analytics;
  public static FirebaseFirestore firestore;

  @Override
  public void onCreate() {
    super.onCreate();
    String themeColor = PreferenceManager.getDefaultSharedPreferences(this).getString("theme", "");
    // An unset theme and "dark" both give night mode, and any other stored value gives day mode:
    // unset gives "dark", and "light" gives "light".
    if (themeColor.equals("dark") ) {
      AppDataManager.getInstance().theme = "dark";
      AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
    } else if (themeColor.equals("") ) {
      AppDataManager.getInstance().theme = "dark";
      AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
    } else {
      AppDataManager.getInstance().theme = "light";
      AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    analytics = FirebaseAnalytics.getInstance(this);

    i_2.b settingsBuilder = new i_2.b();
    settingsBuilder.c = false;
    i_2 settings = settingsBuilder.a();

    // Look up (or create) the default Firestore instance
    c_2 firebaseApp = c_2.b();
    g_2.A(firebaseApp, "Provided FirebaseApp must not be null.");
    firebaseApp.a();
    e.e.d.s.j_2 firestoreComponent = firebaseApp.d_5.a(e.e.d.s.j_2.class);
    g_2.A(firestoreComponent, "Firestore component is not present.");
    FirebaseFirestore instance;
    // Lookup and creation happen under the component's lock, so callers racing here all get the
    // one instance stored under "(default)".
    synchronized (firestoreComponent) {
      instance = firestoreComponent.a.get("(default)");
      if (instance == null) {
        instance = FirebaseFirestore.a(firestoreComponent.c, firestoreComponent.b, firestoreComponent.d, "(default)", firestoreComponent, firestoreComponent.e);
        firestoreComponent.a.put("(default)", instance);
      }
    }
    firestore = instance;
    synchronized (instance.b) {
      g_2.A(settings, "Provided settings must not be null.");
      // Settings can be replaced while field g is null, or when they equal the stored ones;
      // otherwise this throws and startup stops.
      if (instance.g != null && !instance.f.equals(settings)) {
        throw new IllegalStateException("FirebaseFirestore has already been started and its settings can no longer be changed. You can only call setFirestoreSettings() before calling any other methods on a FirebaseFirestore object.");
      }
      instance.f = settings;
    }

    MobileAds.initialize(this, new AdInitListener(this));

    FirebaseMessaging.getInstance().subscribeToTopic("googleplay").addOnCompleteListener(new TaskCompleteListener(this));

    q2.o LOG = q2.o.VERBOSE;
    q2.o visual = q2.o.NONE;

    // Both static fields are set before q2.y and q2.L run with this context.
    q2.g = LOG;
    q2.f = visual;

    q2.y( this);

    q2.L("YOUR_APP_ID");


    JSONObject tag = new JSONObject();
    // If building the tag throws, the trace is printed, q2.K is skipped, and the rest of onCreate
    // still runs.
    try {
      tag.put("market", "googleplay");
      q2.K( tag, new JsonResponseListener(this));
    } catch (JSONException e) {
      e.printStackTrace();
    }

    Context context = getApplicationContext();
    // AppContext.context is set before Hawk and Tapsell are initialised, so code they trigger can
    // read it.
    AppContext.context = context;
    UserUtils.checkNotNull(context, "Context");
    Hawk.init(context).build();
    TapsellPlus.initialize(G.this, "YOUR_TAPSELL_KEY");

    Locale deviceLocale;
    // API 24 and above take the first entry of the locale list; older releases read the single
    // configuration locale.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      deviceLocale = getResources().getConfiguration().getLocales().get(0);
    } else{
      deviceLocale = getResources().getConfiguration().locale;
    }
    UserUtils.saveDeviceLanguage(deviceLocale);

    LanguageManager localeManager = LanguageManager.getInstance();
    // Falls back to "en" when no language has been selected.
    String secondaryLanguage = (localeManager.selectedLanguage != null ?  localeManager.selectedLanguage.languageCode : "en");
    e.k.a.g.b store = new e.k.a.g.b(this, new Locale(secondaryLanguage));

    // A second run of this block would throw here; the static is assigned only after the manager
    // is fully wired, at the end.
    if (e.k.a.a.e != null) {
      throw new IllegalStateException("Already initialized");
    }
    e.k.a.a secondaryLocaleManager = new e.k.a.a(store, new f_2(), null);
    registerActivityLifecycleCallbacks(new e.k.a.d_2(new e.k.a.b(secondaryLocaleManager)));
    registerComponentCallbacks(new e.k.a.e_2(new e.k.a.c_2(secondaryLocaleManager, this)));
    // If "follow_system_locale_key" is stored as true (default false), field a of the manager is
    // applied; otherwise the stored value from the store's a() is applied.
    secondaryLocaleManager.a(this, ((e.k.a.g.b) secondaryLocaleManager.b).a.getBoolean("follow_system_locale_key", false) ? secondaryLocaleManager.a : ((e.k.a.g.b) secondaryLocaleManager.b).a());
    e.k.a.a.e = secondaryLocaleManager;

  }
}
