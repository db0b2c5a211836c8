/*
 * Opens DetailActivity on a tap, passing the adapter's whole preset list under key_preset_list and
 * the tapped index under key_position, so the receiver gets both the full list and the tapped
 * index.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.belbetor.presets.activities.DetailActivity;

public class PresetClickListener implements View.OnClickListener {

    public final PresetAdapter.PresetHolder holder;
    public final int position;

    public PresetClickListener(PresetAdapter.PresetHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(holder.adapter.context, DetailActivity.class);

        intent.putExtra("key_preset_list", holder.adapter.presets);
        intent.putExtra("key_position", position);

        holder.adapter.context.startActivity(intent);

    }

}
