/*
 * Gson fills the four fields from the JSON keys named in @SerializedName, so a key missing from
 * the payload leaves its field null. Only photos has a setter, which lets callers replace the list
 * after parsing.
 */
package app.presets.core.data.response;

import com.google.gson.annotations.SerializedName;

import app.model.AppConfig;
import app.model.Photo;
import app.model.Translation;

import java.util.ArrayList;

/**
 * The presets payload, from the own server or from the "json" field of the Firestore document.
 */
public class PresetData {

    @SerializedName("photos")
    private ArrayList<Photo> photos;

    @SerializedName("config")
    private AppConfig config;

    @SerializedName("translations")
    private ArrayList<Translation> translations;

    /**
     * Maps the snake_case key preset_names onto this camelCase field.
     */
    @SerializedName("preset_names")
    private ArrayList<String> presetNames;

    public ArrayList<Photo> getPhotos() {
        return photos;
    }

    public void setPhotos(ArrayList<Photo> photos) {
        this.photos = photos;
    }

    public AppConfig getConfig() {
        return config;
    }

    public ArrayList<Translation> getTranslations() {
        return translations;
    }

    public ArrayList<String> getPresetNames() {
        return presetNames;
    }
}
