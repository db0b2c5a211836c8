/*
 * Lists Language items in a RecyclerView, each row showing the English name, the native name and a
 * check mark that is visible only for the selected item. A tap on a row goes to an
 * ItemSelectListener, which clears the selected flag of every item in the shared list, sets it on
 * the tapped one and later rebinds this adapter.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.belbetor.presets.R;

import app.model.Language;

import java.util.ArrayList;

public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference; ItemSelectListener rewrites the selected flags of these items.
     */
    public ArrayList<Language> items;

    /**
     * ItemSelectListener casts it to SplashDialogCallback when non-null; when it is null, a click
     * only changes the selection.
     */
    public ItemListener listener;

    public ItemAdapter(Context context, ArrayList<Language> categoryItems) {
        this.items = categoryItems;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ItemHolder) {

            ItemHolder item = (ItemHolder) holder;

            final Language listItem = item.adapter.items.get(position);

            item.title.setText(listItem.englishName);
            item.subtitle.setText(listItem.nativeName);

            if (listItem.selected) {
                item.check.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the check's layout space, so rows keep the same
                // layout whether selected or not.
                item.check.setVisibility(View.INVISIBLE);
            }

            item.card.setOnClickListener(new ItemSelectListener(item, listItem));

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view;
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.language_recycler_item, parent, false);
            return new ItemHolder(view);
        }

        // Unreached while getItemViewType returns only 1.
        return null;
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        /**
         * Lets ItemSelectListener reach items, listener and notifyDataSetChanged through the
         * holder.
         */
        final ItemAdapter adapter = ItemAdapter.this;

        public MaterialTextView title, subtitle;
        public AppCompatImageView check;
        public RelativeLayout card;

        public ItemHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.title);
            this.subtitle = itemView.findViewById(R.id.subtitle);
            this.check = itemView.findViewById(R.id.check);
            this.card = itemView.findViewById(R.id.card);
        }
    }

    public interface ItemListener {

    }

}
