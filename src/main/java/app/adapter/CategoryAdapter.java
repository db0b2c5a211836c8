/*
 * Shows ImageTag categories as cards in a RecyclerView, each with its localized name, an image and
 * a selected or unselected background. Position 0 is special: its title carries AppDataManager's
 * photo count and its image is a bundled drawable, while every other position loads a JPEG from a
 * URL built from the config token and the tag name. Clicks go to a CategoryFilterListener, which
 * rewrites the selected flags in this same list and asks the adapter to rebind.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.belbetor.presets.R;

import com.orhanobut.hawk.Hawk;
import com.squareup.picasso.Picasso;

import app.model.ImageTag;
import app.settings.AppDataManager;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied; CategoryFilterListener changes the selected flags of these
     * items directly.
     */
    public ArrayList<ImageTag> categories;

    /**
     * When set, CategoryFilterListener casts it to CategorySelectListener to refill the photo
     * list; when null, a click only changes the selection.
     */
    public CategoryListener listener;

    public CategoryAdapter(Context context, ArrayList<ImageTag> categoryItems) {
        this.categories = categoryItems;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 1, the only type onCreateViewHolder inflates.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof CategoryHolder) {

            CategoryHolder item = (CategoryHolder) holder;

            final ImageTag categoryItem = item.adapter.categories.get(position);

            boolean isCustomContains = AppDataManager.getInstance().presetNames.contains(categoryItem.tagName);
            boolean isActive = Hawk.get("key_is_active_all_packages", Boolean.FALSE);

            // Hidden on every bind, so a recycled view never keeps a visible badge.
            item.badge.setVisibility(View.GONE);

            String categoryName = categoryItem.getLocalizedName();

            // Only the first item gets a count suffix, e.g. "Nature" with photoCount 12 shows
            // "Nature (12)".
            if (position == 0) {
                categoryName = categoryName + " (" + AppDataManager.getInstance().photoCount + ")";
            }

            item.title.setText(categoryName);

            if (position != 0) {

                // For tag name nature this is the token string followed by
                // photos/0category/nature.jpg.
                String imageLink = AppDataManager.getInstance().getConfig().getToken() + "photos/0category/" + categoryItem.tagName + ".jpg";

                Picasso.get().load(imageLink).into(item.image, null);

            } else {
                Picasso.get().load(R.drawable.preset_6).into(item.image, null);
            }

            // Set in both branches on every bind because holders are recycled and would otherwise
            // keep the previous item's background.
            if (categoryItem.selected) {
                item.background.setBackgroundResource(R.drawable.category_selected_bg);
            } else {
                item.background.setBackgroundResource(R.drawable.category_unselected_bg);
            }

            item.card.setOnClickListener(new CategoryFilterListener(item, categoryItem));

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view;
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_filter_recycler_item, parent, false);
            return new CategoryHolder(view);
        }

        // Unreached while getItemViewType returns only 1.
        return null;
    }

    public class CategoryHolder extends RecyclerView.ViewHolder {
        /**
         * Reference to the enclosing adapter, which the click listeners use to reach categories,
         * listener and notifyDataSetChanged.
         */
        final CategoryAdapter adapter = CategoryAdapter.this;

        public AppCompatImageView image, badge;
        public MaterialTextView title;
        public MaterialCardView card;
        public RelativeLayout background;

        public CategoryHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.image);
            this.badge = itemView.findViewById(R.id.badge);
            this.title = itemView.findViewById(R.id.title);
            this.card = itemView.findViewById(R.id.card);
            this.background = itemView.findViewById(R.id.background);
        }
    }

    public interface CategoryListener {

    }

}
