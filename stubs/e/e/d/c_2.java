// Stand-in for FirebaseApp: the default app and its component runtime (the real SDK can't be had here).
package e.e.d;

import java.util.HashMap;
import java.util.Map;

public class c_2 {

    private static c_2 instance;

    public final Components d_5 = new Components(this);

    public static synchronized c_2 b() {
        if (instance == null) {
            instance = new c_2();
        }
        return instance;
    }

    /** Checks the app is still usable. */
    public void a() {
        if (d_5 == null) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    /** Makes each component once, through its constructor taking the app. */
    public static class Components {
        private final c_2 app;
        private final Map<Class<?>, Object> made = new HashMap<>();

        Components(c_2 app) {
            this.app = app;
        }

        public synchronized <T> T a(Class<T> type) {
            Object component = made.get(type);
            if (component == null) {
                try {
                    component = type.getConstructor(c_2.class).newInstance(app);
                } catch (ReflectiveOperationException ex) {
                    throw new IllegalArgumentException("No component " + type.getName(), ex);
                }
                made.put(type, component);
            }
            return type.cast(component);
        }
    }
}
