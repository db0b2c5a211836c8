/*
 * One photo entry parsed from JSON, plus favorite and index, which the app sets itself. Its URLs
 * combine the decoded config token, the first image tag as the folder and the id, and matchesTags
 * tests the photo against the tags chosen for filtering.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import app.settings.AppDataManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Photo implements Serializable {
    @SerializedName("id")
    private String photoId;

    @SerializedName("image_tags")
    private List<String> imageTags;

    @SerializedName("color_tags")
    private List<String> colorTags;

    @SerializedName("ratio")
    private float ratio;

    @SerializedName("is_sensitive")
    private boolean sensitive = false;

    @SerializedName("is_new")
    private boolean fresh = false;

    public boolean favorite;
    public int index;


    /**
     * The first image tag names the folder, so imageTags must be non-empty or get(0) throws.
     */
    public String getFolder() {
        return imageTags.get(0);
    }

    public List<String> getColorTags() {
        return colorTags;
    }

    public String getAfterImageUrl() {
        // For id "p1" whose first tag is "portrait", this gives the token text followed by
        // photos/portrait/after/p1.jpg.
        return AppDataManager.getInstance().getConfig().getToken() + "photos/" + getFolder() + "/after/" + photoId + ".jpg";
    }
    public String getBeforeImageUrl() {
        return AppDataManager.getInstance().getConfig().getToken() + "photos/" + getFolder() + "/before/" + photoId + ".jpg";
    }

    public String getRawImageUrl() {
        return AppDataManager.getInstance().getConfig().getToken() + "photos/" + getFolder() + "/" + photoId + ".dng";
    }

    public String getAfterImageLink() {
        return AppDataManager.getInstance().getConfig().getToken() + "photos/" + getFolder() + "/after/" + photoId + ".jpg";
    }

    public boolean isSensitive() {
        return sensitive;
    }

    public float getRatio() {
        return ratio;
    }

    public boolean isNew() {
        return fresh;
    }

    public String getPhotoId() {
        return photoId;
    }

    /**
     * A tag passes if it appears in either the image or the color list, and every selected tag
     * must pass, so an empty selection matches any photo. With selected [dark, portrait], image
     * tags [portrait] and color tags [dark], matched reaches 2 and the result is true.
     */
    public boolean matchesTags(ArrayList<ImageTag> selectedTags) {

        int matched = 0;
        for (int i = 0; i < selectedTags.size(); i++)
            if (imageTags.contains(selectedTags.get(i).tagName) || colorTags.contains(selectedTags.get(i).tagName))
                matched ++;

        if (matched == selectedTags.size())
            return true;
        return false;
    }

    public List<String> getImageTags() {
        return imageTags;
    }
}
