// Stand-in for Firestore's model field path (field names, outermost first).
package e.e.d.s.t;

import java.util.List;

public class j_2 extends a {

    public j_2(List<String> segments) {
        super(segments);
    }

    @Override
    public j_2 l(List<String> segments) {
        return new j_2(segments);
    }
}
