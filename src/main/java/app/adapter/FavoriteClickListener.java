/*
 * Flips a photo's favorite flag on a tap, then adds it to or removes it from AppDataManager's
 * favorites to match the new value. It reports the new value and the bound position to the
 * adapter's favoriteListener when one is set, and rebinds the whole list so the icon reflects the
 * change.
 */
package app.adapter;

import android.view.View;

import app.model.Photo;
import app.settings.AppDataManager;

public class FavoriteClickListener implements View.OnClickListener {

    public final PresetAdapter.PresetHolder holder;
    public final Photo preset;
    public final int position;

    public FavoriteClickListener(PresetAdapter.PresetHolder holder, Photo preset, int position) {
        this.holder = holder;
        this.preset = preset;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        preset.favorite = !preset.favorite;

        if (preset.favorite) {
            AppDataManager.getInstance().addFavorite(preset);
        } else {
            AppDataManager.getInstance().removeFavorite(preset);
        }

        if (holder.adapter.favoriteListener != null) {
            holder.adapter.favoriteListener.onFavoriteToggled(preset.favorite, position);
        }

        holder.adapter.notifyDataSetChanged();

    }

}
