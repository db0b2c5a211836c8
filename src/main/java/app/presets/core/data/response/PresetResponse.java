/*
 * Gson maps the JSON keys status, countryCode and country onto read-only fields, with the
 * "country" key filling countryName; a missing key makes its getter return null.
 */
package app.presets.core.data.response;

import com.google.gson.annotations.SerializedName;

/**
 * The country lookup's answer: status is "success" or "fail".
 */
public class PresetResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("countryCode")
    private String countryCode;

    @SerializedName("country")
    private String countryName;

    public String getStatus() {
        return status;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }
}
