// Stand-in for Firestore's event manager; only its listen options are used.
package e.e.d.s.r;

public class j_2 {

    /** Listen options: document and query metadata changes, wait for sync. */
    public static class a {
        public boolean a;
        public boolean b;
        public boolean c;
    }
}
