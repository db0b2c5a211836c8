// Stand-in for Firestore's document listener: turns the read document into a snapshot of the reference.
package e.e.d.s;

import java.util.function.BiConsumer;

public class d_2 implements BiConsumer<e.e.d.s.t.d_2, Exception> {
    private final e_2 reference;
    private final BiConsumer<f_2, Exception> listener;

    public d_2(e_2 reference, BiConsumer<f_2, Exception> listener) {
        this.reference = reference;
        this.listener = listener;
    }

    @Override
    public void accept(e.e.d.s.t.d_2 document, Exception error) {
        listener.accept(error != null ? null : new f_2(reference.b, document), error);
    }
}
