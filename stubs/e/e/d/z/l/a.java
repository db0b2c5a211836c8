// Stand-in for Firebase Performance's clock.
package e.e.d.z.l;

public class a {

    /** Monotonic time in ms. */
    public long a() {
        return System.nanoTime() / 1000000L;
    }
}
