// Stand-in for Firestore's listener registration (a one-shot read: nothing stays registered).
package e.e.d.s.r;

public class a0 {

    public a0(t client, g0 listener, d_2<?> asyncListener) {
    }
}
