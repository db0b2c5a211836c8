// Stand-in for TapsellPlus's configuration holder (the real SDK can't be had here; nothing is fetched).
package ir.tapsell.plus;

public class ConfigManager {
    private static ConfigManager instance;
    public boolean gdprEnabled;
    public final AdColonyConfig adColonyConfig = new AdColonyConfig();

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    public static class AdColonyConfig {
        public String adColonyId;
    }
}
