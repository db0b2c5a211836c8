/*
 * Retrofit service that fetches the whole PresetData payload with one GET on "presets".
 */
package app.presets.core.data;

import app.presets.core.data.response.PresetData;
import retrofit2.Call;
import retrofit2.http.GET;

public interface PresetRepository {

    @GET("presets")
    Call<PresetData> getPresets();
}
