// Stand-in for Firebase Performance's component.
package e.e.d.z;

public class c_2 {
    /** Traces started in this process. */
    public static int d;

    public c_2(e.e.d.c_2 app) {
    }
}
