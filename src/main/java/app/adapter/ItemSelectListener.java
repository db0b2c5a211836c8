/*
 * On a tap, makes the tapped Language the only selected item. After 150 ms it rebinds the list
 * and, if a listener is set, closes the dialog, applies the language and shows the activity's
 * progress bar and logo before starting fetchPresets.
 */
package app.adapter;

import android.os.Handler;
import android.view.View;

import app.model.Language;
import app.settings.LanguageManager;
import app.view.listeners.SplashDialogCallback;

public class ItemSelectListener implements View.OnClickListener {

    public final ItemAdapter.ItemHolder holder;
    public final Language item;

    public ItemSelectListener(ItemAdapter.ItemHolder holder, Language item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        for (int i = 0; i < holder.adapter.items.size(); i++) {
            holder.adapter.items.get(i).selected = false;
        }

        item.selected = true;
        // Handler() with no Looper uses the current thread's Looper; click handlers run on the
        // main thread, so the Runnable also runs there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                holder.adapter.notifyDataSetChanged();

                if (holder.adapter.listener != null) {

                    SplashDialogCallback callback = (SplashDialogCallback) holder.adapter.listener;
                    callback.dialog.dismiss();
                    LanguageManager.getInstance().setLanguage(item);
                    callback.activity.progressBar.setVisibility(View.VISIBLE);
                    callback.activity.logoImage.setVisibility(View.VISIBLE);
                    callback.activity.fetchPresets();
                }

            }
        }, 150);

    }

}
