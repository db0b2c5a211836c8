/*
 * Copies a checkbox's state into the selected flag of the item at the position fixed at
 * construction. Items must be ImageTag instances, or the cast throws ClassCastException. The
 * activity argument is not kept.
 */
package app.view.listeners;

import android.widget.CompoundButton;

import app.model.ImageTag;

import com.belbetor.presets.activities.MainActivity;

import java.util.ArrayList;

public class SelectionChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ArrayList items;
    public final int position;

    public SelectionChangeListener(MainActivity activity, ArrayList items, int position) {
        this.items = items;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ((ImageTag) items.get(position)).selected = isChecked;
    }
}
