package app.adapter;

import android.view.View;

import com.belbetor.presets.R;

import app.presets.ads.CategorySelectListener;
import app.model.ImageTag;
import app.settings.AppDataManager;

/**
 * Click handler for one category chip. It makes this category the only selected one and refills
 * the shared displayed-photo list from all photos.
 */
public class CategoryFilterListener implements View.OnClickListener {

    public final CategoryAdapter.CategoryHolder holder;
    public final ImageTag category;

    public CategoryFilterListener(CategoryAdapter.CategoryHolder holder, ImageTag imageTag) {
        this.holder = holder;
        this.category = imageTag;
    }

    @Override
    public void onClick(View v) {

        // Clear every flag first so exactly one category is selected after the click.
        for (int i = 0; i < holder.adapter.categories.size(); i++) {
            holder.adapter.categories.get(i).selected = false;
        }

        category.selected = true;
        if (holder.adapter.listener != null) {

            // The listener must be a CategorySelectListener, or this cast throws.
            CategorySelectListener selectListener = (CategorySelectListener) holder.adapter.listener;
            // Cleared before refilling, so photos from the previous category never stay mixed in.
            AppDataManager.getInstance().displayedPhotos.clear();
            selectListener.fragment.recyclerView.j0(0);

            // The "all" category shows every photo, any other only the photos of that category
            if (category.tagName.equalsIgnoreCase(selectListener.fragment.getString(R.string.all))) {
                AppDataManager.getInstance().displayedPhotos.addAll(AppDataManager.getInstance().allPhotos);
                selectListener.fragment.presetAdapter.notifyDataSetChanged();
            } else {
                for (int i = 0; i < AppDataManager.getInstance().allPhotos.size(); i++) {
                    // The match ignores case, so tag "food" matches a photo category "Food".
                    if (category.tagName.equalsIgnoreCase(AppDataManager.getInstance().allPhotos.get(i).getCategory())) {
                        AppDataManager.getInstance().displayedPhotos.add(AppDataManager.getInstance().allPhotos.get(i));
                    }
                }
                selectListener.fragment.presetAdapter.notifyDataSetChanged();
            }

        }
        // Runs even with no listener, so the chips always redraw with the new selection.
        holder.adapter.notifyDataSetChanged();
    }

}
