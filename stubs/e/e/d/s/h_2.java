// Stand-in for Firestore's public field path.
package e.e.d.s;

import e.e.d.s.t.j_2;

import java.util.Arrays;
import java.util.regex.Pattern;

public class h_2 {
    /** Characters a dotted field name may not hold. */
    public static final Pattern b = Pattern.compile("[~*/\\[\\]]");

    public final j_2 a_4;

    private h_2(j_2 path) {
        a_4 = path;
    }

    public static h_2 a(String... fieldNames) {
        for (String name : fieldNames) {
            if (name == null || name.isEmpty()) {
                throw new IllegalArgumentException("Invalid field name in FieldPath: empty segment");
            }
        }
        return new h_2(new j_2(Arrays.asList(fieldNames)));
    }
}
