// Stand-in for Play Core's OnCompleteListener.
package e.e.b.d.a.h;

public interface a<T> {
    void onComplete(p<T> task);
}
