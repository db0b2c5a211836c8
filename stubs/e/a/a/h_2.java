// Stand-in for the AdColony SDK's app options (the real SDK can't be had here).
package e.a.a;

import java.util.HashMap;
import java.util.Map;

public class h_2 {
    public final Map<String, Object> values = new HashMap<>();

    public h_2 g(String key, boolean value) {
        values.put(key, value);
        return this;
    }

    public h_2 f(String key, String value) {
        values.put(key, value);
        return this;
    }
}
