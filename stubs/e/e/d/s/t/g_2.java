// Stand-in for Firestore's document key: the document's path.
package e.e.d.s.t;

public class g_2 {
    public final n a_4;

    public g_2(n path) {
        a_4 = path;
    }
}
