/*
 * On click, opens the tag dialog in IMAGE_TAG mode and hands it the image tag list held by the
 * AppDataManager singleton.
 */
package app.view.listeners;

import android.view.View;

import app.settings.AppDataManager;

import com.belbetor.presets.activities.MainActivity;

public class ImageTagClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ImageTagClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.showTagDialog(activity, MainActivity.TagType.IMAGE_TAG, AppDataManager.getInstance().imageTags);
    }
}
