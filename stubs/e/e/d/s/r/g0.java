// Stand-in for Firestore's query listener: the query and who gets its document.
package e.e.d.s.r;

import java.util.function.BiConsumer;

public class g0 {
    public final f0 a;
    public final BiConsumer<e.e.d.s.t.d_2, Exception> c;

    public g0(f0 query, j_2.a options, BiConsumer<e.e.d.s.t.d_2, Exception> listener) {
        a = query;
        c = listener;
    }
}
