/*
 * Shows Photo presets in a RecyclerView. Each cell loads the preset's after-image into its cover
 * with Picasso, shows a filled or empty favorite icon, shows a premium icon for presets that
 * report isNew, and sets its container height from the preset's index. Tapping the cell opens the
 * detail screen through PresetClickListener; tapping the favorite icon goes through
 * FavoriteClickListener, which updates the favorite state, reports it to favoriteListener and
 * rebinds the list.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.belbetor.presets.R;

import com.squareup.picasso.Picasso;

import app.model.Photo;

import java.util.ArrayList;

public class PresetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<Photo> presets;
    /**
     * Used by PresetClickListener to build and start the detail Intent.
     */
    public Context context;

    /**
     * Optional; FavoriteClickListener calls it after each toggle, and only when it is non-null.
     */
    public FavoriteListener favoriteListener;

    public PresetAdapter(Context context, ArrayList<Photo> presets) {
        this.context = context;
        this.presets = presets;
    }

    @Override
    public int getItemCount() {
        return presets.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PresetHolder) {
            PresetHolder item = (PresetHolder) holder;

            final Photo preset = item.adapter.presets.get(position);

            item.bind(preset.getAfterImageLink());

            if (preset.favorite) {
                item.favoriteIcon.setImageResource(R.drawable.icon_favorite);
            } else {
                item.favoriteIcon.setImageResource(R.drawable.icon_unfavorite);
            }

            if (preset.isNew()) {
                item.premiumIcon.setVisibility(View.VISIBLE);
            } else {
                item.premiumIcon.setVisibility(View.GONE);
            }

            // Layout params heights are in pixels, so an index of 300 makes the container 300 px
            // tall.
            item.container.getLayoutParams().height = preset.index;

            // Both listeners capture the position at bind time.
            item.content.setOnClickListener(new PresetClickListener(item, position));
            item.favoriteIcon.setOnClickListener(new FavoriteClickListener(item, preset, position));

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view;
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item, parent, false);
            return new PresetHolder(view);
        }
        // Unreached while getItemViewType returns only 1.
        return null;
    }

    public class PresetHolder extends RecyclerView.ViewHolder {
        final PresetAdapter adapter = PresetAdapter.this;

        public AppCompatImageView cover, favoriteIcon, premiumIcon;
        public RelativeLayout container, content;

        public PresetHolder(View itemView) {
            super(itemView);
            this.cover = itemView.findViewById(R.id.cover);
            this.favoriteIcon = itemView.findViewById(R.id.favoriteIcon);
            this.premiumIcon = itemView.findViewById(R.id.premiumIcon);
            this.container = itemView.findViewById(R.id.container);
            this.content = itemView.findViewById(R.id.content);
        }

        /**
         * Loads the given string, an image link, into cover with no completion callback.
         */
        public void bind(String resField) {
            Picasso.get().load(resField).into(cover, null);
        }

    }

    public interface FavoriteListener {
        /**
         * state is the new favorite value; position is the index captured when the row was bound.
         */
        void onFavoriteToggled(boolean state, int position);
    }

}
