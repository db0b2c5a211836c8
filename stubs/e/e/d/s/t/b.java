// Stand-in for Firestore's database id.
package e.e.d.s.t;

public class b {
    public final String a;

    public b(String database) {
        a = database;
    }
}
