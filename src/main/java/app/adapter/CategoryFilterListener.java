package app.adapter;

import android.view.View;

import com.belbetor.presets.R;

import app.presets.ads.CategorySelectListener;
import app.model.ImageTag;
import app.settings.AppDataManager;

/**
 * Click handler for one category chip. It makes this category the only selected one and refills
 * the shared displayed-photo list from the full photo list.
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
            AppDataManager.getInstance().allPhotos.clear();
            selectListener.fragment.itemRecycler.scrollToPosition(0);

            // The "all" category shows every photo, any other only the photos of that category
            if (category.tagName.equalsIgnoreCase(selectListener.fragment.getString(R.string.all))) {
                AppDataManager.getInstance().allPhotos.addAll(AppDataManager.getInstance().filteredPhotos);
                selectListener.fragment.itemAdapter.notifyDataSetChanged();
            } else {
                for (int i = 0; i < AppDataManager.getInstance().filteredPhotos.size(); i++) {
                    // The match ignores case, so tag "food" matches a photo category "Food".
                    if (category.tagName.equalsIgnoreCase(AppDataManager.getInstance().filteredPhotos.get(i).getFolder())) {
                        AppDataManager.getInstance().allPhotos.add(AppDataManager.getInstance().filteredPhotos.get(i));
                    }
                }
                selectListener.fragment.itemAdapter.notifyDataSetChanged();
            }

        }
        // Runs even with no listener, so the chips always redraw with the new selection.
        holder.adapter.notifyDataSetChanged();
    }

}
