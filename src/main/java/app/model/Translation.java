/*
 * One word in English with its forms in six other languages, filled by Gson from the
 * SerializedName keys; a key missing from the JSON leaves its field null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class Translation {

    /**
     * ImageTag.getLocalizedName matches this against a tag name ignoring case, so it is the lookup
     * key.
     */
    @SerializedName("word_en")
    private String englishWord;

    @SerializedName("fa")
    private String farsiWord;

    @SerializedName("tr")
    private String turkishWord ;

    @SerializedName("pt")
    private String portugueseWord ;

    @SerializedName("id")
    private String indonesianWord;

    @SerializedName("hi")
    private String hindiWord;

    @SerializedName("ru")
    private String russianWord;

    public String getEnglishWord() {
        return englishWord;
    }

    public String getFarsiWord() {
        return farsiWord;
    }

    public String getTurkishWord() {
        return turkishWord;
    }

    public String getPortugueseWord() {
        return portugueseWord;
    }

    public String getIndonesianWord() {
        return indonesianWord;
    }

    public String getHindiWord() {
        return hindiWord;
    }

    public String getRussianWord() {
        return russianWord;
    }

}
