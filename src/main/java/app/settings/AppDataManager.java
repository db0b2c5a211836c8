/*
 * A lazily created shared store for app-wide state: the config, translations, photo lists, tags
 * and a few display settings. Favorites live in three places at once: the two favorite lists, the
 * favorite flag on matching photos in allPhotos and filteredPhotos, and a JSON list of photo ids
 * saved in Hawk under key_favorite_presets. addFavorite and removeFavorite update all three, so
 * changes made through them keep the three in step.
 */
package app.settings;

import com.orhanobut.hawk.Hawk;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.model.AppConfig;
import app.model.ImageTag;
import app.model.Photo;
import app.model.Translation;
import app.presets.core.utils.UserUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class AppDataManager {
    public static AppDataManager instance;

    public static AppDataManager getInstance() {
        if (instance == null)
            instance = new AppDataManager();
        return instance;
    }

    public AppConfig config;

    public ArrayList<Translation> translations = new ArrayList<>();
    public ArrayList<Photo> allPhotos = new ArrayList<>();
    public ArrayList<Photo> filteredPhotos = new ArrayList<>();
    public ArrayList<Photo> favoritePhotos = new ArrayList<>();
    public ArrayList<Photo> favoritePhotoList = new ArrayList<>();

    public ArrayList<ImageTag> imageTags = new ArrayList<>();
    public ArrayList<ImageTag> colorTags = new ArrayList<>();
    public ArrayList<ImageTag> selectedTags = new ArrayList<>();

    /**
     * Returns null, not an empty list, when no ids have been saved yet; addFavorite replaces that
     * null with a new list, and removeFavorite skips storage.
     */
    public final ArrayList<String> getFavoritePresets() {
        String jsonString = Hawk.get("key_favorite_presets", null);
        if (jsonString != null) {
            return new Gson().fromJson(jsonString, new TypeToken<ArrayList<String>>() {
            }.getType());
        }
        return null;
    }

    /**
     * Adding a photo that is already a favorite appends it again to both lists and to the saved
     * ids, because nothing checks for an existing entry first.
     */
    public void addFavorite(Photo photo) {
        UserUtils.checkNotNull(photo, "favorite");
        photo.favorite = true;

        // Both favorite lists get the photo; once a tag filter is on they no longer share indexes,
        // so removeFavorite looks it up in each.
        favoritePhotos.add(photo);
        favoritePhotoList.add(photo);

        // Ids match ignoring case, and every matching entry is flagged, not just the first.
        for (int i = 0; i < allPhotos.size(); i++)
            if (allPhotos.get(i).getPhotoId().equalsIgnoreCase(photo.getPhotoId()))
                allPhotos.get(i).favorite = true;

        for (int i = 0; i < filteredPhotos.size(); i++)
            if (filteredPhotos.get(i).getPhotoId().equalsIgnoreCase(photo.getPhotoId()))
                filteredPhotos.get(i).favorite = true;

        ArrayList<String> presetIds = getFavoritePresets();

        if (presetIds == null)
            presetIds = new ArrayList<>();

        presetIds.add(photo.getPhotoId());

        Hawk.put("key_favorite_presets", new Gson().toJson(presetIds));
    }

    public void removeFavorite(Photo photo) {
        // Only the first id match, ignoring case, is removed from each favorite list.
        for (ArrayList<Photo> favorites : Arrays.asList(favoritePhotos, favoritePhotoList))
            for (int i = 0; i < favorites.size(); i++)
                if (favorites.get(i).getPhotoId().equalsIgnoreCase(photo.getPhotoId())) {
                    favorites.remove(i);
                    break;
                }

        for (int i = 0; i < allPhotos.size(); i++)
            if (allPhotos.get(i).getPhotoId().equalsIgnoreCase(photo.getPhotoId()))
                allPhotos.get(i).favorite = false;

        for (int i = 0; i < filteredPhotos.size(); i++)
            if (filteredPhotos.get(i).getPhotoId().equalsIgnoreCase(photo.getPhotoId()))
                filteredPhotos.get(i).favorite = false;

        // As with the lists, only the first saved id that matches is dropped; when nothing is
        // stored or the stored list is empty, Hawk is left untouched.
        ArrayList<String> presetIds = getFavoritePresets();
        if (presetIds != null && presetIds.size() != 0) {

            for (int i = 0; i < presetIds.size(); i++) {
                if (presetIds.get(i).equalsIgnoreCase(photo.getPhotoId())) {
                    presetIds.remove(i);
                    break;
                }
            }
            Hawk.put("key_favorite_presets", new Gson().toJson(presetIds));
        }
    }

    public ArrayList<String> presetNames = new ArrayList<>();

    public int spanCount = -1;

    public int photoCount;

    public AppConfig getConfig() {

        // These built-in values are used while no config is loaded. For example, both ad
        // multipliers are non-negative, so both ad networks report enabled, and no token is set.
        if (config == null) {
            config = new AppConfig();
            config.setLastSoftUpdate(1);
            config.setLastHardUpdate(1);
            config.setCafebazaarReviewVersion(1);

            config.setAdmobPositionMultiplier(3);
            config.setAdclonyPositionMultiplier(1);
            config.setFollowInstagramPosition(0);
            config.setSharePosition(1);

            config.setShowSensitiveForIran(true);
            config.setGooglePlayDeveloper("Sample Studio");
            config.setCafebazaarDeveloper("YOUR_CAFEBAZAAR_DEVELOPER_ID");
            config.setReviewThreshold(4);
        }

        return config;
    }

    public int getSpanCount() {
        // -1 marks an unset value: the first call stores 2 and reads it back, so later calls
        // return whatever was saved.
        int spanCount = Hawk.get("key_span_count", -1);
        if (spanCount == -1) {
            Hawk.put("key_span_count", 2);
            spanCount = Hawk.get("key_span_count", -1);
        }
        return spanCount;
    }

    public String theme = "dark";

}
