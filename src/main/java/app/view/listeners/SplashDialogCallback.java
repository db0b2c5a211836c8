package app.view.listeners;

import app.adapter.ItemAdapter;

import com.belbetor.presets.activities.SplashScreenActivity;

public class SplashDialogCallback implements ItemAdapter.ItemListener {
    public final SplashScreenActivity activity;
    public final androidx.appcompat.app.AlertDialog callback;

    public SplashDialogCallback(SplashScreenActivity activity, androidx.appcompat.app.AlertDialog callback) {
        this.activity = activity;
        this.callback = callback;
    }


}
