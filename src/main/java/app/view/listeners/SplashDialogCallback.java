/*
 * Acts as an ItemAdapter.ItemListener that holds the splash activity and an AlertDialog. It adds
 * no behaviour of its own beyond keeping both references.
 */
package app.view.listeners;

import app.adapter.ItemAdapter;

import com.belbetor.presets.activities.SplashScreenActivity;

public class SplashDialogCallback implements ItemAdapter.ItemListener {
    public final SplashScreenActivity activity;
    public final androidx.appcompat.app.AlertDialog dialog;

    public SplashDialogCallback(SplashScreenActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }


}
