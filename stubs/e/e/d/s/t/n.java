// Stand-in for Firestore's resource path ("collection/document/...").
package e.e.d.s.t;

import java.util.ArrayList;
import java.util.List;

public class n extends a {

    n(List<String> segments) {
        super(segments);
    }

    /** Splits a slash-separated path, skipping empty segments. */
    public static n y(String path) {
        List<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return new n(segments);
    }

    @Override
    public n l(List<String> segments) {
        return new n(segments);
    }
}
