/*
 * Whenever a dialog button is pressed, applies the tag filter for the mode fixed at construction.
 * The which argument is ignored, so every button applies the same filter.
 */
package app.view.listeners;

import android.content.DialogInterface;

import com.belbetor.presets.activities.MainActivity;

public class DialogChoiceListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final MainActivity.TagType mode;

    public DialogChoiceListener(MainActivity activity, MainActivity.TagType mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity.applyTagFilter(activity, mode);
    }
}
