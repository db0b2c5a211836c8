/*
 * Retrofit service; its one GET on "country" returns a PresetResponse.
 */
package app.presets.core.data;

import app.presets.core.data.response.PresetResponse;
import retrofit2.Call;
import retrofit2.http.GET;

public interface PresetApi {

    @GET("country")
    Call<PresetResponse> getCountryInfo();
}
