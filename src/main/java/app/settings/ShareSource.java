/*
 * Lists the places a share or reward event can come from, each with the label that getName
 * returns.
 */
package app.settings;

public enum ShareSource {
    INSTAGRAM("instagram"), SHARE("share"), WATCH_ADMOB_AD("watch Admob"), WATCH_ADCOLONY_AD("watch AdColony"), WATCH_TAPSELL_AD("watch tapsell");

    private String name;

    ShareSource(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
