package app.view.listeners;

import app.adapter.ItemAdapter;

import com.belbetor.presets.activities.SplashScreenActivity;

public class SplashDialogCallback implements ItemAdapter.ItemListener {
    public final SplashScreenActivity activity;
    public final d.b.a.h_2 callback;

    public SplashDialogCallback(SplashScreenActivity activity, d.b.a.h_2 callback) {
        this.activity = activity;
        this.callback = callback;
    }


}
