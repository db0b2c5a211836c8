// Stand-in for Firebase Performance's app state monitor (one per process).
package e.e.d.z.g;

public class a {
    private static final a instance = new a();

    public static a a() {
        return instance;
    }
}
