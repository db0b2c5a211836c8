/*
 * Robolectric tests that build SplashScreenActivity against the test server the AppTest base holds
 * in `server`, then check what the splash leaves behind: the next activity, Hawk values, analytics
 * properties and events, and the lists in the AppDataManager singleton. Each test first shapes the
 * server's data (its Firestore documents, its address-to-country table, or whether it runs at all)
 * and only then builds the splash, so the change is in place before loading starts. A photo count
 * in the results shows which source was read.
 */
package com.belbetor.presets;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.belbetor.presets.activities.MainActivity;
import com.belbetor.presets.activities.SplashScreenActivity;
import com.belbetor.presets.application.G;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model.ImageTag;
import app.model.Language;
import app.model.Photo;
import app.presets.core.data.response.PresetData;
import app.settings.AppDataManager;
import app.settings.LanguageManager;
import app.presets.core.utils.UserUtils;
import server.StandInServer;

/** The splash screen's jobs: language choice, loading, error and retry, purchase check, link. */
public class SplashTest extends AppTest {

    /**
     * Stores English as the chosen language before building, so the splash skips the first-run
     * language dialog that firstRunPicksLanguageThenLoads reaches by building without this key.
     */
    static SplashScreenActivity splash() {
        Hawk.put("key_selected_language", new Gson().toJson(new Language("US", "English", "English", "", "en", true)));
        return Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
    }

    /**
     * Waits through the base's splashUntilNext and keeps only the started activity's class name,
     * so tests compare it with MainActivity.class.getName().
     */
    static String next(SplashScreenActivity splash) throws InterruptedException {
        return splashUntilNext(splash).getComponent().getClassName();
    }

    static List<String> ids(List<Photo> photos) {
        List<String> ids = new ArrayList<>();
        for (Photo photo : photos) ids.add(photo.getPhotoId());
        return ids;
    }

    static List<String> names(List<ImageTag> tags) {
        List<String> names = new ArrayList<>();
        for (ImageTag tag : tags) names.add(tag.tagName);
        return names;
    }

    /** Puts the Firestore document shine/v1 with the presets' photo at index `drop` removed. */
    void firestoreWithout(int drop) throws Exception {
        // The document is an object whose "json" field holds the presets as a string, so it is
        // parsed twice here and written back in the same two layers.
        JSONObject presets = new JSONObject(new JSONObject(server.documents.get("shine/v1")).getString("json"));
        presets.getJSONArray("photos").remove(drop);
        server.documents.put("shine/v1", new JSONObject().put("json", presets.toString()).toString());
    }

    @Test
    public void firstRunPicksLanguageThenLoads() throws Exception {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals(View.GONE, splash.logoImage.getVisibility());
        assertEquals(View.GONE, splash.progressBar.getVisibility());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView rows = dialog.findViewById(R.id.rv_preset);
        assertEquals(6, rows.getAdapter().getItemCount());
        View english = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("English", ((TextView) english.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, english.findViewById(R.id.check).getVisibility());
        assertEquals(View.INVISIBLE, rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.check).getVisibility());

        // Clicking row 2's card leaves only the third language selected in LanguageManager, as the
        // false, false, true, false, false, false list shows.
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.card).performClick();
        List<Boolean> checked = new ArrayList<>();
        for (Language language : LanguageManager.getInstance().languages) checked.add(language.selected);
        assertEquals(Arrays.asList(false, false, true, false, false, false), checked);
        // Advances the main looper's clock by 150 ms so delayed work posted by the click runs
        // before the dialog and the locale are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertFalse(dialog.isShowing());
        // Row 2 is "tr": the choice is saved in Hawk as Language JSON, returned by
        // e.k.a.a.e.b.a(), and set as the app configuration's first locale.
        assertEquals("tr", new Gson().fromJson((String) Hawk.get("key_selected_language"), Language.class).languageCode);
        assertEquals("tr", e.k.a.a.e.b.a().getLanguage());
        assertEquals("tr", RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(View.VISIBLE, splash.logoImage.getVisibility());
        assertEquals(View.VISIBLE, splash.progressBar.getVisibility());
        assertEquals(MainActivity.class.getName(), next(splash));
        assertEquals(6, AppDataManager.getInstance().photoCount);
    }

    /** Outside Iran: the Firestore document, not the server; no sensitive filter; tags, favourites, categories. */
    @Test
    public void loadsFromFirestoreOutsideIran() throws Exception {
        // Dropping the sixth photo from the Firestore copy makes the source visible: five photos
        // means the document was read, six would mean the server's presets.
        firestoreWithout(5);
        // Favourites are a JSON array of photo ids in Hawk; p2 and p5 come back as favoritePhotos,
        // favoritePhotoList and the favorite flag on each photo.
        Hawk.put("key_favorite_presets", "[\"p2\",\"p5\"]");
        SplashScreenActivity splash = splash();
        assertEquals(MainActivity.class.getName(), next(splash));
        assertEquals("DE", Hawk.get("key_local_country_code"));
        assertEquals("Germany", Hawk.get("key_local_country_name"));
        assertFalse(UserUtils.isUserInIran());
        assertEquals("Germany", G.analytics.properties.get("country"));
        assertEquals("English", G.analytics.properties.get("selected_language"));
        assertEquals("googleplay", G.analytics.properties.get("market"));
        assertEquals("app_open", G.analytics.events.get(0).first);
        assertEquals("Germany", G.analytics.events.get(0).second.getString("country"));

        AppDataManager data = AppDataManager.getInstance();
        assertEquals(Arrays.asList("p1", "p2", "p3", "p4", "p5"), ids(data.allPhotos));
        assertEquals(5, data.photoCount);
        assertEquals(ids(data.allPhotos), ids(data.filteredPhotos));
        // Expected tags are in case-insensitive order with case-only variants kept apart:
        // "portrait" then "Portrait" sit between "nature" and "sky", likewise "green" and "Green".
        assertEquals(Arrays.asList("food", "green", "nature", "portrait", "Portrait", "sky"), names(data.imageTags));
        assertEquals(Arrays.asList("blue", "dark_red", "green", "Green", "orange"), names(data.colorTags));
        assertEquals(Arrays.asList("p2", "p5"), ids(data.favoritePhotos));
        assertEquals(Arrays.asList("p2", "p5"), ids(data.favoritePhotoList));
        assertTrue(data.allPhotos.get(1).favorite && !data.allPhotos.get(0).favorite);
        assertEquals(Arrays.asList("All", "nature", "portrait", "food"), names(data.selectedTags));
        assertTrue(data.selectedTags.get(0).selected);
    }

    /** The server's presets when the document is missing, lacks "json", and when reading it fails. */
    @Test
    public void fallsBackToServerWithoutFirestoreDocument() throws Exception {
        for (String document : new String[]{null, "{}", "not json"}) {
            if (document == null) server.documents.remove("shine/v1");
            else server.documents.put("shine/v1", document);
            // Zeroing photoCount on the shared singleton makes the six checked below come from
            // this pass, not from the previous one.
            AppDataManager.getInstance().photoCount = 0;
            assertEquals(MainActivity.class.getName(), next(splash()));
            assertEquals(6, AppDataManager.getInstance().photoCount);
        }
    }

    /** In Iran: the server's presets, sensitive photos dropped unless the config shows them. */
    @Test
    public void loadsFromServerInIranWithSensitiveFilter() throws Exception {
        // Mapping the loopback address to IR makes the lookup report Iran, so the splash reads the
        // server's presets and the trimmed Firestore copy is ignored.
        server.countries.put("127.0.0.1", new String[]{"IR", "Iran"});
        firestoreWithout(5);
        SplashScreenActivity splash = splash();
        assertEquals(MainActivity.class.getName(), next(splash));
        assertTrue(UserUtils.isUserInIran());
        // p6, absent from the Firestore copy, is present, so the server was read; p3 is the one
        // the sensitive filter removes, giving five.
        assertEquals(Arrays.asList("p1", "p2", "p4", "p5", "p6"), ids(AppDataManager.getInstance().allPhotos));
        assertEquals(5, AppDataManager.getInstance().photoCount);

        // Reapplies the server's presets.json with the Iran flag turned true, straight through
        // applyPresetResponse; the replace needs the file's exact spacing, else nothing changes
        // and the count stays five.
        String json = new String(Files.readAllBytes(new File(StandInServer.ROOT, "presets.json").toPath()), "UTF-8");
        SplashScreenActivity.applyPresetResponse(splash, new Gson().fromJson(
                json.replace("\"is_show_sensitive_content_for_iran\": false", "\"is_show_sensitive_content_for_iran\": true"), PresetData.class));
        assertEquals(6, AppDataManager.getInstance().photoCount);
    }

    /** A "fail" lookup (address not in the table) stores and logs nothing, and still loads. */
    @Test
    public void unknownAddressStillLoads() throws Exception {
        server.countries.clear();
        assertEquals(MainActivity.class.getName(), next(splash()));
        assertFalse(Hawk.contains("key_local_country_code"));
        // Both lists must be empty, so even app_open is not logged when the lookup fails.
        assertTrue(G.analytics.events.isEmpty() && G.analytics.properties.isEmpty());
        assertEquals(6, AppDataManager.getInstance().photoCount);
    }

    @Test
    public void failedLookupShowsErrorAndRetryLoads() throws Exception {
        // The port is read before stopping so the server restarted below listens at the same
        // address the app calls.
        int port = server.http.getAddress().getPort();
        server.stop();
        SplashScreenActivity splash = splash();
        // The failure arrives asynchronously, so runUntil polls until the retry button shows; by
        // then the progress bar is gone and the error toast was shown.
        runUntil(() -> splash.retryButton.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, splash.progressBar.getVisibility());
        assertTrue(ShadowToast.showedToast(splash.getString(R.string.splash_screen_error)));

        server = new StandInServer(port).start();
        splash.retryButton.performClick();
        assertEquals(View.GONE, splash.retryButton.getVisibility());
        assertEquals(View.VISIBLE, splash.progressBar.getVisibility());
        assertEquals(MainActivity.class.getName(), next(splash));
        assertEquals(6, AppDataManager.getInstance().photoCount);
    }

    /** Unpaid, an owned purchase, a history record, then with the flag set billing is skipped. */
    @Test
    public void purchaseCheck() throws Exception {
        String thanks = RuntimeEnvironment.getApplication().getString(R.string.purchase_successful);
        // Pass 0 has no purchase, pass 1 an owned purchase, pass 2 only a history record; the i >
        // 0 checks expect the flag and the thanks toast on passes 1 and 2 only.
        for (int i = 0; i < 3; i++) {
            if (i == 1) e.b.a.a.b.addPurchaseForTest("all_packs_for_ever");
            if (i == 2) {
                // Clearing purchases first leaves the history record as the only evidence, so pass
                // 2 shows it alone grants the packs.
                e.b.a.a.b.purchasesForTest.clear();
                e.b.a.a.b.addHistoryRecordForTest("all_packs_for_ever");
            }
            // Resetting the flag and the toasts each pass stops pass 1's result from satisfying
            // pass 2's checks.
            Hawk.delete("key_is_active_all_packages");
            ShadowToast.reset();
            SplashScreenActivity splash = splash();
            assertEquals(MainActivity.class.getName(), next(splash));
            assertNotNull(splash.activeDialog);
            assertTrue(splash.isFinishing());
            assertEquals(i > 0, Hawk.contains("key_is_active_all_packages"));
            assertEquals(i > 0, ShadowToast.showedToast(thanks));
        }
        // The flag left by pass 2 stays set, so this run skips billing and activeDialog stays
        // null.
        SplashScreenActivity splash = splash();
        assertEquals(MainActivity.class.getName(), next(splash));
        assertNull(splash.activeDialog);
    }

    @Test
    public void linkOpensAddressAndFinishes() {
        Uri link = Uri.parse("https://example.com/preset?id=7");
        // A link extra makes the splash hand the address to an ACTION_VIEW intent and finish
        // before any language dialog or presetApi is created.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class).putExtra("link", link.toString());
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, intent).setup().get();
        Intent opened = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(link, opened.getData());
        assertTrue(splash.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(splash.presetApi);

        // A null link: the splash starts again without it.
        intent.putExtra("link", (String) null);
        splash = Robolectric.buildActivity(SplashScreenActivity.class, intent).setup().get();
        opened = shadowOf(splash).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), opened.getComponent().getClassName());
        assertFalse(opened.hasExtra("link"));
        assertTrue(splash.isFinishing());
    }
}
