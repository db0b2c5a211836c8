package app.view.listeners;

import app.network.response.PresetResponse;

import com.belbetor.presets.activities.SplashScreenActivity;

import l.z;

public class ConfigCallback implements l.f_2<PresetResponse> {
    public final SplashScreenActivity activity;

    public ConfigCallback(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(l.d_2<PresetResponse> call, z<PresetResponse> response) {
        SplashScreenActivity.applyPresetResponse(activity, response.b);
    }

    @Override
    public void onFailure(l.d_2<PresetResponse> call, Throwable t) {
        SplashScreenActivity.showError(activity, t);
    }
}
