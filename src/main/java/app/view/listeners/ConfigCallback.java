/*
 * Retrofit callback for the preset request. A completed HTTP exchange passes response.body() to
 * SplashScreenActivity.applyPresetResponse, and a transport or conversion failure goes to
 * showError. For a non-2xx response Retrofit's body() is null, so applyPresetResponse then
 * receives null.
 */
package app.view.listeners;

import app.presets.core.data.response.PresetData;

import com.belbetor.presets.activities.SplashScreenActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfigCallback implements Callback<PresetData> {
    public final SplashScreenActivity activity;

    public ConfigCallback(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<PresetData> call, Response<PresetData> response) {
        SplashScreenActivity.applyPresetResponse(activity, response.body());
    }

    @Override
    public void onFailure(Call<PresetData> call, Throwable t) {
        SplashScreenActivity.showError(activity, t);
    }
}
