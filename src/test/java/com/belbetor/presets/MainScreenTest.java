/*
 * Drives the main screen end to end under Robolectric. load() runs the splash with English saved
 * until it starts its next activity, and main() opens MainActivity with that intent and then idles
 * the main looper. Each test then taps views and checks the AppDataManager singleton, the values
 * stored in Hawk and the latest dialog. The helpers fetch view holders by adapter position,
 * collect photo ids in order, and tap chips or dialog buttons, each followed by idle() so posted
 * clicks, broadcasts and layout passes finish before the asserts. Tests that need saved favourites
 * put them into Hawk before calling main().
 */
package com.belbetor.presets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.belbetor.presets.activities.DetailActivity;
import com.belbetor.presets.activities.MainActivity;
import com.belbetor.presets.activities.SplashScreenActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapter.CategoryAdapter.CategoryHolder;
import app.adapter.PresetAdapter.PresetHolder;
import app.model.ImageTag;
import app.model.Language;
import app.model.Photo;
import app.model.Translation;
import app.presets.core.utils.UserUtils;
import app.settings.AppDataManager;
import app.settings.LanguageManager;

/** The main screen after a load from the stand-in server. */
public class MainScreenTest extends AppTest {

    /** The splash with English saved loads from the server; returns the MainActivity intent it starts. */
    Intent load() throws Exception {
        // Saving a language as Gson JSON under this key makes the splash take the returning-user
        // path rather than asking for a language.
        Hawk.put("key_selected_language", new Gson().toJson(new Language("US", "English", "English", "", "en", true)));
        // setup() takes the splash through create, start and resume; splashUntilNext then runs it
        // until it starts the next activity and returns that intent.
        return splashUntilNext(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
    }

    /**
     * Idling once after opening lets the fragments, adapters and first layout pass finish. Without
     * it, findViewHolderForAdapterPosition in at() would return null for cells not yet laid out.
     */
    MainActivity main(Intent intent) throws Exception {
        MainActivity main = open(MainActivity.class, intent);
        idle();
        return main;
    }

    /**
     * Each call reruns the splash. Tests that change the config between opens call load() once and
     * pass the same intent to main(intent) several times.
     */
    MainActivity main() throws Exception {
        return main(load());
    }

    /** Runs the main looper for a while: dialog clicks, broadcasts and layout passes. */
    static void idle() {
        // idleFor moves the paused looper's clock forward one second and runs every task due by
        // then, including delayed posts that a plain idle() would leave queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static AppDataManager data() {
        return AppDataManager.getInstance();
    }

    /**
     * The unchecked cast lets callers assign straight to CategoryHolder or PresetHolder. A wrong
     * type fails at that assignment with ClassCastException, and a position that is not laid out
     * gives null.
     */
    @SuppressWarnings("unchecked")
    static <T> T at(RecyclerView list, int position) {
        return (T) list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Keeps list order, so list equality checks the order of photos as well as which ones are
     * present.
     */
    static List<String> ids(List<Photo> photos) {
        List<String> ids = new ArrayList<>();
        photos.forEach(p -> ids.add(p.getPhotoId()));
        return ids;
    }

    /**
     * The favourites as persisted by AppDataManager, as opposed to the in-memory favoritePhotos
     * list.
     */
    static List<String> stored() {
        return data().getFavoritePresets();
    }

    /**
     * After a click that opens a new dialog, this returns the new one, since it reads the most
     * recently shown dialog.
     */
    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps the chip with that text in the open tag dialog; returns all chip texts. */
    static List<String> chips(String tap) {
        // The chip group belongs to whichever dialog is latest, so the tag dialog must be open
        // when this runs.
        ChipGroup group = dialog().findViewById(R.id.chip_group);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            Chip chip = (Chip) group.getChildAt(i);
            texts.add(chip.getText().toString());
            // A text that matches no chip clicks nothing, so chips("...") can also be used just to
            // read the texts. Every chip carrying that text is clicked.
            if (chip.getText().toString().equals(tap)) {
                chip.performClick();
            }
        }
        return texts;
    }

    /**
     * Button -1 is DialogInterface.BUTTON_POSITIVE and -2 is BUTTON_NEGATIVE. The idle lets the
     * click handler's posted work run.
     */
    static void click(AlertDialog dialog, int button) throws Exception {
        dialog.getButton(button).performClick();
        idle();
    }

    @Test
    public void tabsAreTitledPresetsAndFavorites() throws Exception {
        TabLayout tabs = main().tabLayout;
        assertEquals(2, tabs.getTabCount());
        assertEquals("Presets", tabs.getTabAt(0).getText().toString());
        assertEquals("Favorites", tabs.getTabAt(1).getText().toString());
    }

    @Test
    public void categoryStripCountsAllAndFiltersTheGridByFolder() throws Exception {
        MainActivity main = main();
        // The strip holds the category cards, and the grid holds the preset cells of the Presets
        // tab.
        RecyclerView strip = main.imagesFragment.categoryRecycler, grid = main.imagesFragment.itemRecycler;
        CategoryHolder all = at(strip, 0), portrait = at(strip, 2);
        // Position 0 is the All entry carrying the total count of six photos; position 2 is the
        // portrait folder.
        assertEquals("All (6)", all.title.getText().toString());
        assertEquals("portrait", portrait.title.getText().toString());
        // The category image comes from the config token's address (photos/0category/portrait.jpg).
        runUntil(() -> portrait.image.getDrawable() != null);
        // Tapping a category card replaces data().allPhotos with the matching photos and refreshes
        // the grid.
        portrait.card.performClick();
        idle();
        // Folders match ignoring case: "portrait" and "Portrait".
        assertEquals(Arrays.asList("p3", "p4"), ids(data().allPhotos));
        assertEquals(2, grid.getChildCount());
        ((CategoryHolder) at(strip, 0)).card.performClick();
        idle();
        // Tapping All brings back all six photos and moves the selected flag from index 2 to index
        // 0.
        assertEquals(6, data().allPhotos.size());
        assertTrue(data().selectedTags.get(0).selected);
        assertFalse(data().selectedTags.get(2).selected);
    }

    @Test
    public void gridCellsBadgeFavouritesAndTapToDetail() throws Exception {
        MainActivity main = main();
        // favourites is the list in the second tab, the one that shows favoritePhotos.
        RecyclerView grid = main.imagesFragment.itemRecycler, favourites = main.colorsFragment.recyclerView;
        PresetHolder p1 = at(grid, 0), p2 = at(grid, 1);
        // 320 px screen, 2 columns: 160 - 8 - 32 = 120 px per unit of ratio (p1 1.5, p2 1.0).
        assertEquals(180, p1.container.getHeight());
        assertEquals(120, p2.container.getHeight());
        // runUntil keeps running the looper until the cover's image has been set.
        runUntil(() -> p1.cover.getDrawable() != null);
        // p1 shows the premium badge and p2 does not. The favourites tab starts with its empty
        // view because nothing is stored.
        assertEquals(View.VISIBLE, p1.premiumIcon.getVisibility());
        assertEquals(View.GONE, p2.premiumIcon.getVisibility());
        assertEquals(View.VISIBLE, main.colorsFragment.emptyView.getVisibility());

        // Favouriting from the grid saves the id, adds one row to the favourites tab, and hides
        // both empty views.
        p1.favoriteIcon.performClick();
        idle();
        assertEquals(Arrays.asList("p1"), stored());
        assertEquals(1, favourites.getChildCount());
        assertEquals(View.GONE, main.colorsFragment.emptyView.getVisibility());
        assertEquals(View.GONE, main.imagesFragment.emptyView.getVisibility());

        ((PresetHolder) at(favourites, 0)).favoriteIcon.performClick();
        idle();
        // Unfavouring from the favourites tab empties the store and the tab, and clears the flag
        // on the same photo in allPhotos, so both lists point at the same Photo objects.
        assertEquals(Arrays.asList(), stored());
        assertEquals(0, favourites.getChildCount());
        assertEquals(View.VISIBLE, main.colorsFragment.emptyView.getVisibility());
        assertFalse(data().allPhotos.get(0).favorite);

        ((PresetHolder) at(grid, 1)).content.performClick();
        // Tapping the second cell's content starts DetailActivity with key_position 1, the adapter
        // position of the tapped cell.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("key_position", -1));
    }

    @Test
    public void tagDialogsFilterBothTabsAndResetClears() throws Exception {
        // The favourites are stored as a JSON array string before loading, so p1 and p2 start as
        // favourites.
        Hawk.put("key_favorite_presets", "[\"p1\",\"p2\"]");
        MainActivity main = main();
        // shareButton opens one tag dialog and rateButton opens another. Each dialog's selections
        // filter allPhotos and favoritePhotos together.
        main.shareButton.performClick();
        assertTrue(chips("Green").containsAll(Arrays.asList("Nature", "Green", "sky", "food")));
        // With nothing selected in this dialog, the reset (negative) button stays hidden.
        assertEquals(View.GONE, dialog().getButton(-2).getVisibility());
        click(dialog(), -1);
        // "green" as an image or colour tag; p5's colour "Green" differs in case.
        assertEquals(Arrays.asList("p1", "p6"), ids(data().allPhotos));
        assertEquals(Arrays.asList("p1"), ids(data().favoritePhotos));
        // Both recyclers shrink with their lists: two cells in the grid and one in favourites.
        assertEquals(2, main.imagesFragment.itemRecycler.getChildCount());
        assertEquals(1, main.colorsFragment.recyclerView.getChildCount());

        main.rateButton.performClick();
        // Adding Dark Red narrows the filter further. The selections from both dialogs combine, so
        // p6 drops out and only p1 is left.
        assertTrue(chips("Dark Red").containsAll(Arrays.asList("Dark Red", "Blue", "orange")));
        // Reset follows this dialog's own tags: no colour tag was selected yet.
        assertEquals(View.GONE, dialog().getButton(-2).getVisibility());
        click(dialog(), -1);
        assertEquals(Arrays.asList("p1"), ids(data().allPhotos));

        main.shareButton.performClick();
        // Reopening the first dialog shows reset, because its own Green chip is now selected.
        assertEquals(View.VISIBLE, dialog().getButton(-2).getVisibility());
        click(dialog(), -2);
        // Reset restores all six photos and both favourites, and the loop shows that it also
        // clears every colour tag, not only this dialog's tags.
        assertEquals(6, data().allPhotos.size());
        assertEquals(Arrays.asList("p1", "p2"), ids(data().favoritePhotos));
        for (ImageTag tag : data().colorTags) {
            assertFalse(tag.selected);
        }
    }

    @Test
    public void unfavouringUnderAFilterKeepsTheOtherFavouriteAfterReset() throws Exception {
        // Two favourites are stored, and the sky filter keeps only p2 of them.
        Hawk.put("key_favorite_presets", "[\"p1\",\"p2\"]");
        MainActivity main = main();
        main.shareButton.performClick();
        chips("sky");
        click(dialog(), -1);
        // The single favourites row at position 0 is therefore p2.
        assertEquals(Arrays.asList("p2"), ids(data().favoritePhotos));
        ((PresetHolder) at(main.colorsFragment.recyclerView, 0)).favoriteIcon.performClick();
        idle();
        main.shareButton.performClick();
        click(dialog(), -2);
        // After reset only p1 returns, matching the stored list, so removing p2 under the filter
        // is not undone when the filter is cleared.
        assertEquals(Arrays.asList("p1"), ids(data().favoritePhotos));
        assertEquals(1, main.colorsFragment.recyclerView.getChildCount());
        assertEquals(Arrays.asList("p1"), stored());
    }

    @Test
    public void spanButtonCyclesColumnsAndResizesCells() throws Exception {
        MainActivity main = main();
        // p1.index is where the cell height computed for p1 is stored.
        Photo p1 = data().allPhotos.get(0);
        // 320 px / span - 4 dp * span - 32 dp, times p1's ratio 1.5.
        int[][] steps = {{3, 94}, {1, 426}, {2, 180}};
        // Starting from two columns, each tap cycles 2 → 3 → 1 → 2. For three columns, 320/3 − 12
        // − 32 ≈ 62.7, times 1.5 ≈ 94. For one column, 320 − 4 − 32 = 284, times 1.5 = 426. Each
        // step saves the span under key_span_count, applies it to both tabs' layout managers and
        // resizes the first cell.
        for (int[] step : steps) {
            main.filterButton.performClick();
            idle();
            assertEquals(step[0], (int) Hawk.get("key_span_count"));
            assertEquals(step[1], p1.index);
            assertEquals(step[0], ((StaggeredGridLayoutManager) main.imagesFragment.itemRecycler.getLayoutManager()).getSpanCount());
            assertEquals(step[0], ((StaggeredGridLayoutManager) main.colorsFragment.recyclerView.getLayoutManager()).getSpanCount());
            assertEquals(step[1], ((PresetHolder) at(main.imagesFragment.itemRecycler, 0)).container.getHeight());
        }
    }

    @Test
    public void updateDialogForcedOrOptional() throws Exception {
        // The intent is loaded once and reused, so each later main(intent) reads the config as it
        // was changed on the shared singleton just before.
        Intent intent = load();
        // A hard-update value of 21 gives a dialog that can't be cancelled.
        data().config.setLastHardUpdate(21);
        MainActivity forced = main(intent);
        assertFalse(shadowOf(dialog()).isCancelable());
        click(dialog(), -1);
        // The positive button opens the app's store page in the store package and finishes the
        // activity.
        Intent store = shadowOf(forced).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.belbetor.presets", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
        assertTrue(forced.isFinishing());
        // The negative button of the forced dialog is labelled Close and also finishes the
        // activity.
        MainActivity closed = main(intent);
        assertEquals("Close", dialog().getButton(-2).getText().toString());
        click(dialog(), -2);
        assertTrue(closed.isFinishing());

        data().config.setLastHardUpdate(20);
        // With hard at 20 and soft at 21, the dialog can be cancelled, and its negative button
        // only dismisses it while the activity stays open.
        data().config.setLastSoftUpdate(21);
        MainActivity optional = main(intent);
        assertTrue(shadowOf(dialog()).isCancelable());
        click(dialog(), -2);
        assertFalse(dialog().isShowing());
        assertFalse(optional.isFinishing());

        data().config.setLastSoftUpdate(20);
        main(intent);
        // With both values at 20, no dialog appears, so the count of dialogs shown stays at the
        // three from before.
        assertEquals(3, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void reviewIsLaunchedAtTheActionThreshold() throws Exception {
        Intent intent = load();
        // Counts actions up to one less than the review threshold.
        for (int i = 1; i < data().getConfig().getReviewThreshold(); i++) {
            UserUtils.countUserAction();
        }
        main(intent);
        // Below the threshold the launchedForTest list stays empty. One more action reaches the
        // threshold and the next open adds exactly one entry.
        assertTrue(e.e.b.d.a.f.a.launchedForTest.isEmpty());
        UserUtils.countUserAction();
        main(intent);
        assertEquals(1, e.e.b.d.a.f.a.launchedForTest.size());
    }

    @Test
    public void bannerAdMobTapsellInIranNoneWhenPremium() throws Exception {
        MainActivity main = main();
        // The banner is the first child of adContainer.
        AdView ad = (AdView) main.adContainer.getChildAt(0);
        assertEquals(main.getString(R.string.banner_ad_unit_id), ad.getAdUnitId());
        // The banner is the 320-wide size and holds a single child view.
        assertEquals(320, ad.getAdSize().getWidth());
        assertEquals(1, ad.getChildCount());
        // Request code 8585 with result 0 (RESULT_CANCELED) leaves the banner visible. The same
        // code with -1 (RESULT_OK) hides the container.
        main.onActivityResult(8585, 0, null);
        assertEquals(View.VISIBLE, main.adContainer.getVisibility());
        main.onActivityResult(8585, -1, null);
        assertEquals(View.GONE, main.adContainer.getVisibility());

        // The server maps the local address to IR, and the next load then fills the container with
        // a single view that is not an AdView.
        server.countries.put("127.0.0.1", new String[]{"IR", "Iran"});
        MainActivity iran = main();
        assertEquals(1, iran.adContainer.getChildCount());
        assertFalse(iran.adContainer.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, iran.adContainer.getVisibility());

        // With key_is_active_all_packages set, a fresh main screen adds no banner at all.
        Hawk.put("key_is_active_all_packages", true);
        assertEquals(0, main().adContainer.getChildCount());
    }

    @Test
    public void refreshBroadcastUpdatesBothListsAndEmptyMessages() throws Exception {
        MainActivity main = main();
        // Changes the data directly, behind the adapters' backs. The broadcast then makes both
        // fragments re-read it.
        data().addFavorite(data().allPhotos.get(0));
        data().allPhotos.clear();
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("custom-event-name"));
        idle();
        // Favourites show one row and hide their empty view, while the emptied grid shows its own
        // empty view.
        assertEquals(1, main.colorsFragment.recyclerView.getChildCount());
        assertEquals(View.GONE, main.colorsFragment.emptyView.getVisibility());
        assertEquals(0, main.imagesFragment.itemRecycler.getChildCount());
        assertEquals(View.VISIBLE, main.imagesFragment.emptyView.getVisibility());
    }

    @Test
    public void tagMatchingLocalizedNamesAndStoredFavourites() throws Exception {
        // Only the load runs, with no MainActivity, so the Photo, ImageTag and AppDataManager
        // logic is called directly.
        load();
        List<Photo> photos = data().filteredPhotos;
        Photo p1 = photos.get(0), p2 = photos.get(1), p5 = photos.get(4);
        // An empty tag list matches any photo.
        assertTrue(p1.matchesTags(new ArrayList<>()));
        assertTrue(p1.matchesTags(tags("nature", "dark_red")));
        // Green alone kept p1 in the dialog test, so the false result for green plus blue shows
        // that every tag in the list must match.
        assertFalse(p1.matchesTags(tags("green", "blue")));
        assertFalse(p5.matchesTags(tags("green")));

        Translation darkRed = data().translations.get(3);
        // The expected names follow the order of LanguageManager.languages, from English at index
        // 0 through the other five.
        String[] words = {"Dark Red", darkRed.getFarsiWord(), darkRed.getTurkishWord(), darkRed.getPortugueseWord(),
                darkRed.getHindiWord(), darkRed.getIndonesianWord()};
        for (int i = 0; i < words.length; i++) {
            LanguageManager.getInstance().selectedLanguage = LanguageManager.getInstance().languages.get(i);
            assertEquals(words[i], new ImageTag("dark_red").getLocalizedName());
            // sky comes back unchanged in every language.
            assertEquals("sky", new ImageTag("sky").getLocalizedName());
        }

        data().addFavorite(p2);
        data().addFavorite(p5);
        // addFavorite appends ids in call order and sets the flag on the matching photo in
        // allPhotos.
        assertEquals(Arrays.asList("p2", "p5"), stored());
        assertTrue(data().allPhotos.get(4).favorite);
        data().removeFavorite(p2);
        // removeFavorite updates the store, favoritePhotos and favoritePhotoList together, and
        // clears the photo's flag.
        assertEquals(Arrays.asList("p5"), stored());
        assertEquals(Arrays.asList("p5"), ids(data().favoritePhotos));
        assertEquals(Arrays.asList("p5"), ids(data().favoritePhotoList));
        assertFalse(p2.favorite);
    }

    /**
     * Builds ImageTags that are already marked selected, ready for matchesTags.
     */
    static ArrayList<ImageTag> tags(String... names) {
        ArrayList<ImageTag> tags = new ArrayList<>();
        for (String name : names) {
            tags.add(new ImageTag(name, true));
        }
        return tags;
    }
}
