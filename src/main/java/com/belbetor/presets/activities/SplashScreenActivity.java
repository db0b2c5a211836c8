/*
 * Runs app startup. If the intent carries a "link" extra, onCreate hands it to a VIEW intent and
 * finishes. Otherwise it loads the language list and the saved choice from Hawk, then either calls
 * fetchPresets or shows a language picker. fetchPresets asks presetApi for country info and
 * records it with analytics on success. It then loads presets from presetRepository for users in
 * Iran, or from the Firestore document shine/v1 otherwise, handing the result to ConfigCallback or
 * RemoteConfigListener. applyPresetResponse fills the AppDataManager singleton with photos, tags
 * and favorites, then opens MainActivity or starts billing setup; the fetch_presets trace runs
 * from fetchPresets to that point.
 */
package com.belbetor.presets.activities;

import androidx.appcompat.app.AlertDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.perf.internal.GaugeManager;
import com.google.firebase.perf.metrics.Trace;
import com.google.gson.Gson;
import com.belbetor.presets.activities.components.BaseActivity;
import com.belbetor.presets.application.G;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import e.e.d.s.i_2;
import e.e.d.s.r.a0;
import e.e.d.s.r.f0;
import e.e.d.s.r.g0;
import e.e.d.s.r.r;
import e.e.d.s.r.s;
import e.e.d.s.r.t;
import app.presets.core.utils.UserUtils;
import com.orhanobut.hawk.Hawk;

import app.presets.context.AppContext;
import app.adapter.ItemAdapter;
import app.presets.core.data.PresetApi;
import app.presets.core.data.PresetRepository;
import app.presets.core.data.ServiceFactory;
import app.presets.core.data.response.PresetData;
import app.presets.core.data.response.PresetResponse;
import app.view.listeners.BillingSetupListener;
import app.view.listeners.ConfigCallback;
import app.view.listeners.PurchaseUpdateListener;
import app.view.listeners.RemoteConfigListener;
import app.view.listeners.SplashButtonListener;
import app.view.listeners.SplashDialogCallback;
import app.view.listeners.SplashNoopCallback;
import app.model.AppConfig;
import app.model.ImageTag;
import app.model.Language;
import app.model.Photo;
import app.settings.AppDataManager;
import app.settings.AppStore;
import app.settings.CaseInsensitiveComparator;
import app.settings.CaseInsensitiveStringComparator;
import app.settings.LanguageManager;
import app.presets.core.utils.DisplayUtils;

import com.belbetor.presets.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashScreenActivity extends BaseActivity {

    public AppCompatImageView logoImage;
    public MaterialButton retryButton;
    public ProgressBar progressBar;
    /**
     * presetApi and presetRepository are created only on the non-link path of onCreate. presetApi
     * serves the country lookup; presetRepository serves the preset list for users in Iran.
     */
    public PresetApi presetApi;
    public PresetRepository presetRepository;
    /**
     * Built in onCreate, started in fetchPresets and stopped first thing in applyPresetResponse,
     * so fetchPresets needs the non-link path of onCreate to have run.
     */
    public Trace fetchTrace;
    /**
     * Holds the object built in applyPresetResponse with the PurchaseUpdateListener. It is
     * assigned before that object's setup call is made.
     */
    public e.b.a.a.a activeDialog;
    /**
     * Screen size in pixels, written in onResponse and used there for the diagonal. When
     * getRealSize can be called, the real size replaces the window metrics.
     */
    public int screenWidth;
    public int screenHeight;
    public static final int DEFAULT_STATE = 0;

    /**
     * Ends a failed country lookup. The throwable goes to Crashlytics, a long toast shows
     * splash_screen_error, and the progress bar is replaced by the retry button, whose click goes
     * to the SplashButtonListener set in onCreate.
     */
    public static void showError(final SplashScreenActivity splashScreenActivity, Throwable th) {
        th.getMessage();
        FirebaseCrashlytics.getInstance().recordException(th);
        Toast.makeText(splashScreenActivity.getApplicationContext(), splashScreenActivity.getString(R.string.splash_screen_error), Toast.LENGTH_LONG).show();
        splashScreenActivity.retryButton.setVisibility(View.VISIBLE);
        splashScreenActivity.progressBar.setVisibility(View.GONE);
    }

    /**
     * Turns a preset payload into the shared AppDataManager state and picks the next screen. A
     * null payload only stops the trace: the lists keep their old contents and no screen opens.
     */
    public static void applyPresetResponse(SplashScreenActivity splashScreenActivity, PresetData presetResponse) {
        splashScreenActivity.fetchTrace.stop();

        if (presetResponse != null) {

            if (UserUtils.isUserInIran()) {
                AppConfig config = presetResponse.getConfig();
                ArrayList<Photo> finalPhotosList = new ArrayList<>();

                // Sensitive photos are dropped when either this is a Cafebazaar build with review
                // version 20 or the config turns off showSensitiveForIran. The rest keep their
                // order, and this only happens when UserUtils.isUserInIran() holds.
                if ((DisplayUtils.isCafebazaarBuild() && config.getCafebazaarReviewVersion() == 20) || !config.isShowSensitiveForIran()) {

                    for (int i = 0; i < presetResponse.getPhotos().size(); i++) {
                        if (!presetResponse.getPhotos().get(i).isSensitive()) {

                            finalPhotosList.add(presetResponse.getPhotos().get(i));
                        }
                    }
                    presetResponse.setPhotos(finalPhotosList);
                }
            }

            // Cell size per grid column: the screen width divided by the span count, minus 4 dp
            // per column and a 32 dp margin. Both subtractions apply after the division. Example:
            // 1080 px wide with 2 columns, and dpToPx giving 24 for 8 dp and 96 for 32 dp, gives
            // 540 − 24 − 96 = 420.
            float v = (1.0F * (float) splashScreenActivity.getResources().getDisplayMetrics().widthPixels / (float) AppDataManager.getInstance().getSpanCount()) - (float) DisplayUtils.dpToPx(4 * AppDataManager.getInstance().getSpanCount()) - (float) DisplayUtils.dpToPx(32.0F);
            for (int i = 0; i < presetResponse.getPhotos().size(); i++) {
                // Each photo's index is that size times its ratio, truncated to an int: 420 × 1.5
                // = 630, and 420 × 0.75 = 315.
                int v1 = (int) (v * (presetResponse.getPhotos().get(i).getRatio()));
                presetResponse.getPhotos().get(i).index = v1;

            }
            AppDataManager appDataManager = AppDataManager.getInstance();
            // Every list is emptied before rebuilding because the tag, favorite and selected-tag
            // lists below are filled with add. Without the clear, a second call would append
            // duplicates.
            appDataManager.allPhotos.clear();
            appDataManager.filteredPhotos.clear();
            appDataManager.favoritePhotos.clear();
            appDataManager.favoritePhotoList.clear();
            appDataManager.imageTags.clear();
            appDataManager.colorTags.clear();
            appDataManager.selectedTags.clear();
            appDataManager.presetNames.clear();
            // allPhotos and presetNames take the response's own list objects rather than copies,
            // so AppDataManager and the payload share them.
            appDataManager.allPhotos = presetResponse.getPhotos();

            appDataManager.config = presetResponse.getConfig();
            appDataManager.translations = presetResponse.getTranslations();
            appDataManager.photoCount = appDataManager.allPhotos.size();
            appDataManager.presetNames = presetResponse.getPresetNames();

            List<String> colorTags = new ArrayList<>();

            // Distinct color tags are collected in first-seen order. contains uses equals, so
            // "Red" and "red" stay as two separate tags.
            for (int i = 0; i < appDataManager.allPhotos.size(); i++) {
                List<String> getColorTags = appDataManager.allPhotos.get(i).getColorTags();


                for (int l = 0; l < getColorTags.size(); l++) {
                    String imageTag = getColorTags.get(l);
                    if (!colorTags.contains(imageTag)) {
                        colorTags.add(imageTag);
                    }
                }
            }


            // Add All Tags
            List<String> imageTags = new ArrayList<>();

            // Image tags are collected the same way: case-sensitive and in first-seen order, with
            // sorting happening afterwards.
            for (int i = 0; i < appDataManager.allPhotos.size(); i++) {
                List<String> getImageTags = appDataManager.allPhotos.get(i).getImageTags();


                for (int l = 0; l < getImageTags.size(); l++) {
                    String imageTag = getImageTags.get(l);
                    if (!imageTags.contains(imageTag)) {
                        imageTags.add(imageTag);
                    }
                }
            }

            // Both lists are sorted before being wrapped in ImageTag, so AppDataManager receives
            // them in comparator order. The comparators get appDataManager after its new config
            // and translations have already been set above.
            Collections.sort(colorTags, new CaseInsensitiveComparator(appDataManager));
            Collections.sort(imageTags, new CaseInsensitiveStringComparator(appDataManager));

            for (int i = 0; i < imageTags.size(); i++) {
                ImageTag tag = new ImageTag(imageTags.get(i));
                appDataManager.imageTags.add(tag);
            }


            for (int i = 0; i < colorTags.size(); i++) {
                ImageTag tag = new ImageTag(colorTags.get(i));
                appDataManager.colorTags.add(tag);
            }



            // Photos whose id is in the saved favorite ids are flagged and added to favoritePhotos
            // in allPhotos order. Saved ids with no matching photo are skipped, and a null list
            // leaves favorites empty.
            ArrayList<String> favoritePresetList = appDataManager.getFavoritePresets();

            if (favoritePresetList != null) {
                for (int i = 0; i < appDataManager.allPhotos.size(); i++) {
                    if (favoritePresetList.contains(appDataManager.allPhotos.get(i).getPhotoId())) {
                        Photo iPreset = appDataManager.allPhotos.get(i);
                        iPreset.favorite = true;
                        appDataManager.favoritePhotos.add(iPreset);
                    }
                }

            }
            // The localized "All" entry goes first and is the only one built with true. Folder
            // tags follow in first-seen order, built with false.
            appDataManager.selectedTags.add(new ImageTag(AppContext.getInstance().getString(R.string.all), true));

            for (int i = 0; i < appDataManager.allPhotos.size(); i++) {
                ImageTag tag = new ImageTag(appDataManager.allPhotos.get(i).getFolder(), false);

                boolean shouldAddTag = true;
                // Folder de-duplication ignores case and keeps the first spelling: folders
                // "Summer" then "summer" give one tag, "Summer". A folder whose name matches the
                // localized "All" string is dropped as well.
                for (int k = 0; k < appDataManager.selectedTags.size(); k++) {


                    if (appDataManager.selectedTags.get(k).tagName.equalsIgnoreCase(tag.tagName)) {
                        shouldAddTag = false;
                        break;
                    }

                }
                if (shouldAddTag) {
                    appDataManager.selectedTags.add(tag);
                }
            }
            // These are new lists holding the same Photo objects. Adding or removing entries
            // leaves allPhotos and favoritePhotos untouched, but a change to a Photo shows in
            // both.
            appDataManager.favoritePhotoList = new ArrayList<>(appDataManager.favoritePhotos);
            appDataManager.filteredPhotos = new ArrayList<>(appDataManager.allPhotos);
            // If Hawk holds key_is_active_all_packages, billing is skipped and MainActivity
            // opens directly. finish() keeps back navigation from returning to the splash.
            // Otherwise the billing listeners decide what happens next.
            boolean isActiveAllPackages = Hawk.contains("key_is_active_all_packages");
            //check if all packages is active

            if (!isActiveAllPackages) {
                PurchaseUpdateListener purchaseUpdateListener = new PurchaseUpdateListener(splashScreenActivity);
                // The client goes into activeDialog before its setup call, so the field is already
                // set whenever BillingSetupListener runs.
                e.b.a.a.b client = new e.b.a.a.b(null, splashScreenActivity, purchaseUpdateListener);
                splashScreenActivity.activeDialog = client;
                BillingSetupListener billingSetupListener = new BillingSetupListener(splashScreenActivity);
                client.b(billingSetupListener);
            } else {
                Intent intent = new Intent(splashScreenActivity, MainActivity.class);
                splashScreenActivity.startActivity(intent);
                splashScreenActivity.finish();
            }
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_splash);

        // The views are looked up before branching because showError and fetchPresets both rely on
        // retryButton and progressBar.
        this.logoImage = findViewById(R.id.imgLogo);
        this.retryButton = findViewById(R.id.btn_retry);
        this.progressBar = findViewById(R.id.progress);
        Bundle extras = this.getIntent().getExtras();
        // A "link" extra opens that URI and finishes, skipping language setup and every fetch. A
        // null link or a failing startActivity is caught, and the splash starts again without it.
        if (extras != null && extras.containsKey("link")) {
            try {
                Objects.requireNonNull(extras.getString("link"));
                Uri uri = Uri.parse(extras.getString("link"));
                this.startActivity(new Intent("android.intent.action.VIEW", uri));
                this.finish();
            } catch (Exception exception) {
                exception.getStackTrace();
                this.startActivity(new Intent(this, SplashScreenActivity.class));
                this.finish();

            }
        } else {
            // The shared list is cleared first, so recreating the activity does not add the six
            // languages twice. Only English is built with the extra true argument.
            LanguageManager languageManager = LanguageManager.getInstance();
            languageManager.languages.clear();
            languageManager.languages.add(new Language("US", "English", "English", this.getString(R.string.language_locale_en), "en", true));
            languageManager.languages.add(new Language("IR", "Farsi", "\u0641\u0627\u0631\u0633\u06cc", this.getString(R.string.language_locale_fa), "fa"));
            languageManager.languages.add(new Language("TR", "Turkish", "T\u00fcrk\u00e7e", this.getString(R.string.language_locale_tr), "tr"));
            languageManager.languages.add(new Language("PT", "Portuguese", "Portugu\u00eas", this.getString(R.string.language_locale_pt), "pt"));
            languageManager.languages.add(new Language("HI", "Hindi", "\u0939\u093f\u0902\u0926\u0940", this.getString(R.string.language_locale_hi), "hi"));
            languageManager.languages.add(new Language("ID", "Indonesian", "Bahasa Indonesia", this.getString(R.string.language_locale_id), "id"));
            // The saved choice is JSON stored under key_selected_language and read back with Gson.
            // A stored null leaves selectedLanguage as it was.
            boolean hasLanguage = Hawk.contains("key_selected_language");
            if (hasLanguage) {
                String languageString = Hawk.get("key_selected_language", null);
                if (languageString != null) {

                    languageManager.selectedLanguage = new Gson().fromJson(languageString, Language.class);

                }
            }

            int performanceState = e.e.d.z.c_2.d;
            e.e.d.c_2 firebaseApp = e.e.d.c_2.b();
            firebaseApp.a();
            Objects.requireNonNull(firebaseApp.d_5.a(e.e.d.z.c_2.class));
            // The trace is only built here. fetchPresets starts it, and applyPresetResponse stops
            // it.
            this.fetchTrace = new Trace("fetch_presets", e.e.d.z.k.k_2.r, new e.e.d.z.l.a(), e.e.d.z.g.a.a(),
                    GaugeManager.getInstance());
            this.presetApi = ServiceFactory.create(PresetApi.class);
            this.presetRepository = ServiceFactory.create(PresetRepository.class);

            Objects.requireNonNull(LanguageManager.getInstance());
            // With no saved language, no fetch starts here. The logo and progress bar are hidden
            // and a picker lists the six languages, with SplashDialogCallback, given the dialog,
            // set as the adapter's listener.
            if (Hawk.contains("key_selected_language")) {
                this.fetchPresets();
            } else {
                logoImage.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                final MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(this);
                // Not cancelable, so the back key and outside taps cannot dismiss the picker
                // without a choice.
                materialAlertDialogBuilder.setCancelable(false);
                final View view2 = LayoutInflater.from(this).inflate(R.layout.languages_dialog_layout, null);
                materialAlertDialogBuilder.setView(view2);
                final RecyclerView languagesRecyclerView = view2.findViewById(R.id.rv_preset);
                final ItemAdapter itemAdapter = new ItemAdapter(this, LanguageManager.getInstance().languages);
                languagesRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                languagesRecyclerView.setAdapter(itemAdapter);
                final AlertDialog alertDialog = materialAlertDialogBuilder.create();
                itemAdapter.listener = new SplashDialogCallback(this, alertDialog);
                alertDialog.show();
                // getButton is called only after show(), because the dialog creates its button
                // views when it is shown.
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setAllCaps(false);
            }
        }
        this.retryButton.setOnClickListener(new SplashButtonListener(this));
        AppStore.getInstance().storeSource = new SplashNoopCallback(this);
    }

    /**
     * Starts the trace, swaps the retry button for the progress bar and asks presetApi for country
     * info. A transport failure ends in showError, while any response, successful or not, goes on
     * to load presets. Retrofit runs these callbacks on the main thread, which lets them touch
     * views.
     */
    public final void fetchPresets() {

        this.fetchTrace.start();

        this.retryButton.setVisibility(View.GONE);
        this.progressBar.setVisibility(View.VISIBLE);
        this.presetApi.getCountryInfo().enqueue(new Callback<PresetResponse>() {
            @Override
            public void onFailure(final Call<PresetResponse> call, final Throwable throwable) {


                showError(SplashScreenActivity.this, throwable);
            }

            @Override
            public void onResponse(final Call<PresetResponse> call, final Response<PresetResponse> presetResponse) {
                PresetResponse presetResponse2;
                // The country data and analytics are recorded only when the response is successful
                // and the status equals "success", ignoring case. A null status would throw here.
                if (presetResponse.isSuccessful() && (presetResponse2 = presetResponse.body()).getStatus().equalsIgnoreCase("success")) {
                    String countryCode = presetResponse2.getCountryCode();
                    String countryName = presetResponse2.getCountryName();
                    // Stored in Hawk under key_local_country_code and key_local_country_name. The
                    // name also feeds the "country" analytics value.
                    Hawk.put("key_local_country_code", countryCode);
                    Hawk.put("key_local_country_name", countryName);


                    Display display = getWindowManager().getDefaultDisplay();
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    display.getMetrics(displayMetrics);
                    screenWidth = displayMetrics.widthPixels;
                    screenHeight = displayMetrics.heightPixels;

                    // prefer the real size, including system decorations, when available
                    try {
                        Point realSize = new Point();
                        // getRealSize is looked up by reflection. If it is missing or throws, the
                        // getMetrics values stay in place.
                        Display.class.getMethod("getRealSize", Point.class).invoke(display, realSize);

                        screenWidth = realSize.x;
                        screenHeight = realSize.y;
                    } catch (Exception ignored) {
                    }

                    DisplayMetrics dm = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(dm);

                    // Diagonal in inches is sqrt((w/xdpi)² + (h/ydpi)²). Example: 1080 × 2340 px
                    // at 400 dpi gives 2.7 and 5.85 inches, and sqrt(7.29 + 34.2225) ≈ 6.443.
                    double x = Math.pow(screenWidth / dm.xdpi, 2);
                    double y = Math.pow(screenHeight / dm.ydpi, 2);

                    double screenInches = Math.sqrt(x + y);

                    // languageISO is null when Hawk has no key_local_language_ISO, and that null
                    // is what gets reported.
                    String languageISO = Hawk.get("key_local_language_ISO", null);

                    // round to two decimal places
                    double scale = (long) Math.pow(10, 2);
                    // 6.443 × 100 = 644.3, which rounds to 644 and becomes 6.44 after dividing.
                    // Trailing zeros are not kept, so 6.5 prints as "6.5 inches".
                    screenInches = Math.round(screenInches * scale) / scale;
                    String screenSize = screenInches + " inches";

                    Bundle ext = new Bundle();

                    ///returns whatever day will be the current day in in the default timezone
                    Calendar defaultTimeZoneCalendar = Calendar.getInstance();


                    ///returns whatever day will be the current day in in the utc timezone
                    final Calendar utcTimeZoneCalendar = Calendar.getInstance();
                    // The current time is formatted as UTC text, then parsed back with a formatter
                    // on the default zone, so the calendar's local fields show the UTC clock.
                    // Example: 02:30 local at UTC+03:30 formats as 23:00 on the previous day, and
                    // hour_of_day_UTC becomes 23.
                    final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                    final String utcTime = sdf.format(new Date());

                    final SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date d = null;
                    try {
                        d = sdf2.parse(utcTime);
                    } catch (ParseException ex) {
                        ex.printStackTrace();
                    }
                    utcTimeZoneCalendar.setTime(d);

                    ///local
                    int day = defaultTimeZoneCalendar.get(Calendar.DAY_OF_WEEK);
                    ///utc
                    int hour_of_day_UTC = utcTimeZoneCalendar.get(Calendar.HOUR_OF_DAY);

                    // day_of_week comes from the local calendar, so in that example it names the
                    // local day while the hour belongs to the previous UTC day. Names are
                    // lowercase English.
                    String day_of_week = "";
                    if (day == Calendar.SATURDAY) {
                        day_of_week = "saturday";
                    } else if (day == Calendar.SUNDAY) {
                        day_of_week = "sunday";
                    } else if (day == Calendar.MONDAY) {
                        day_of_week = "monday";
                    } else if (day == Calendar.TUESDAY) {
                        day_of_week = "tuesday";
                    } else if (day == Calendar.WEDNESDAY) {
                        day_of_week = "wednesday";
                    } else if (day == Calendar.THURSDAY) {
                        day_of_week = "thursday";
                    } else if (day == Calendar.FRIDAY) {
                        day_of_week = "friday";
                    } else {
                        day_of_week = "unKnow";
                    }


                    // selectedLanguage reads nativeName, so LanguageManager.selectedLanguage must
                    // already be set when a successful response arrives.
                    String spanCount = "" + AppDataManager.getInstance().getSpanCount();
                    String theme = AppDataManager.getInstance().theme;
                    String selectedLanguage = LanguageManager.getInstance().selectedLanguage.nativeName;


                    ext.putString("day_of_week", day_of_week);
                    ext.putString("hour_of_day_UTC", "" + hour_of_day_UTC);
                    ext.putString("language_iso", languageISO);
                    ext.putString("selected_language", selectedLanguage);
                    ext.putString("country", countryName);
                    ext.putString("market", "googleplay");
                    ext.putString("grid_span_count", spanCount);
                    ext.putString("theme", theme);
                    ext.putString("screen_size", screenSize);

                    String hour_of_day_UTC_String = hour_of_day_UTC + "";
                    // The same nine values are set one by one through setUserProperty and also
                    // sent in the "app_open" bundle. Keep both lists in step.
                    G.analytics.setUserProperty("day_of_week", day_of_week);
                    G.analytics.setUserProperty("hour_of_day_UTC", hour_of_day_UTC_String);
                    G.analytics.setUserProperty("language_iso", languageISO);
                    G.analytics.setUserProperty("selected_language", selectedLanguage);
                    G.analytics.setUserProperty("country", countryName);
                    G.analytics.setUserProperty("market", "googleplay");
                    G.analytics.setUserProperty("grid_span_count", spanCount);
                    G.analytics.setUserProperty("theme", theme);
                    G.analytics.setUserProperty("screen_size", screenSize);

                    G.analytics.logEvent("app_open", ext);


                }

                // UserUtils.isUserInIran() also decides the sensitive-photo filter in applyPresetResponse.
                // Changing it affects both the preset source and that filter.
                if (UserUtils.isUserInIran()) {
                    // Presets for users in Iran come from presetRepository, with ConfigCallback on
                    // this activity handling the reply.
                    presetRepository.getPresets().enqueue(new ConfigCallback(SplashScreenActivity.this));
                } else {

                    // All other users read the Firestore document v1 in collection shine. The
                    // reference is built step by step, and the resulting task is handed to
                    // RemoteConfigListener.
                    FirebaseFirestore firestore = G.firestore;
                    Objects.requireNonNull(firestore);
                    e.e.b.b.d.m.g_2.A("shine", "Provided collection path must not be null.");

                    // firestore.g is checked again inside the lock on firestore.b, so concurrent
                    // callers create it only once.
                    if (firestore.g == null) {
                        e.e.d.s.t.b databaseId = firestore.b;
                        synchronized (databaseId) {
                            if (firestore.g == null) {
                                i_2 settings = firestore.f;
                                e.e.d.s.r.g_2 databaseInfo = new e.e.d.s.r.g_2(firestore.b, firestore.c, settings.a_4, settings.b);
                                firestore.g = new t(firestore.a_4, databaseInfo, settings, firestore.d, firestore.e_4, firestore.h);
                            }
                        }
                    }
                    e.e.d.s.t.n collectionPath = e.e.d.s.t.n.y("shine");
                    f0 collectionQuery = f0.a(collectionPath);
                    // A collection path needs an odd number of segments; "shine" has 1, so it
                    // passes.
                    if (collectionPath.u() % 2 != 1) {
                        throw new IllegalArgumentException(new StringBuilder("Invalid collection reference. Collection references must have an odd number of segments, but ")
                                .append(collectionPath.f()).append(" has ").append(collectionPath.u()).toString());
                    }
                    e.e.b.b.d.m.g_2.A("v1", "Provided document path must not be null.");
                    e.e.d.s.t.n basePath = collectionQuery.e_4;
                    e.e.d.s.t.a documentSegments = e.e.d.s.t.n.y("v1");
                    Objects.requireNonNull(basePath);
                    // The document path is the collection segments plus "v1". shine/v1 has 2
                    // segments, which passes the even-count check below.
                    ArrayList segments = new ArrayList<>(basePath.a_4);
                    segments.addAll(documentSegments.a_4);
                    e.e.d.s.t.n documentPath = (e.e.d.s.t.n) basePath.l(segments);
                    if (documentPath.u() % 2 != 0) {
                        throw new IllegalArgumentException(new StringBuilder("Invalid document reference. Document references must have an even number of segments, but ")
                                .append(documentPath.f()).append(" has ").append(documentPath.u()).toString());
                    }
                    e.e.d.s.e_2 documentReference = new e.e.d.s.e_2(new e.e.d.s.t.g_2(documentPath), firestore);
                    e.e.d.s.o source = e.e.d.s.o.DEFAULT;
                    Task task;
                    if (source == e.e.d.s.o.CACHE) {
                        t client = documentReference.b.g;
                        e.e.d.s.t.g_2 documentKey = documentReference.a;
                        synchronized (client.c.a_4) {
                        }
                        task = client.c.a(new r(client, documentKey)).continueWith(s.a_4).continueWith(e.e.d.s.w.l_2.b, new e.e.d.s.b(documentReference));
                    } else {
                        // Here the task comes from resultSource, which is passed into the listener
                        // chain queued on the client. registrationSource is completed at once with
                        // the registration.
                        TaskCompletionSource resultSource = new TaskCompletionSource<>();
                        TaskCompletionSource registrationSource = new TaskCompletionSource<>();
                        e.e.d.s.r.j_2.a listenOptions = new e.e.d.s.r.j_2.a();
                        listenOptions.a = true;
                        listenOptions.b = true;
                        listenOptions.c = true;
                        Executor executor = e.e.d.s.w.l_2.b;
                        e.e.d.s.c_2 snapshotListener = new e.e.d.s.c_2(resultSource, registrationSource, source);
                        e.e.d.s.d_2 documentListener = new e.e.d.s.d_2(documentReference, snapshotListener);
                        e.e.d.s.r.d_2 asyncListener = new e.e.d.s.r.d_2<>(executor, documentListener);
                        f0 documentQuery = f0.a(documentReference.a.a_4);
                        t client = documentReference.b.g;
                        synchronized (client.c.a_4) {
                        }
                        g0 queryListener = new g0(documentQuery, listenOptions, asyncListener);
                        e.e.d.s.w.d_2 asyncQueue = client.c;
                        e.e.d.s.r.p listenTask = new e.e.d.s.r.p(client, queryListener);
                        asyncQueue.a(new e.e.d.s.w.b(listenTask));
                        a0 registration = new a0(documentReference.b.g, queryListener, asyncListener);
                        registrationSource.setResult(registration);
                        task = resultSource.getTask();
                    }
                    RemoteConfigListener remoteConfigListener = new RemoteConfigListener(SplashScreenActivity.this);
                    Task taskImpl = task;
                    Objects.requireNonNull(taskImpl);
                    // RemoteConfigListener runs on the main thread once the task completes, so its
                    // work happens on the UI thread.
                    taskImpl.addOnCompleteListener(TaskExecutors.MAIN_THREAD, remoteConfigListener);

                }
            }
        });
    }
}
