// Stand-in for Play services' argument/state check helpers (and the component toggle).
package e.e.b.b.d.m;

import android.content.ComponentName;
import android.content.pm.PackageManager;

public class g_2 {

    /** Throws NullPointerException with the message when obj is null; returns obj. */
    public static <T> T A(T obj, Object message) {
        if (obj == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return obj;
    }

    /** Throws IllegalArgumentException with the message when the condition is false. */
    public static void q(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /** Sets a component's enabled state (1: enabled) without killing the app. */
    public static void n0(PackageManager packageManager, ComponentName component, int state) {
        packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
    }
}
