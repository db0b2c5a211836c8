// Stand-in for Firestore's settings: host null means the stand-in server named by the system property "presets.server".
package e.e.d.s;

import java.util.Objects;

public class i_2 {
    public final String a_4;
    public final boolean b;
    public final boolean c;

    i_2(b builder) {
        a_4 = null;
        b = false;
        c = builder.c;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof i_2 && Objects.equals(a_4, ((i_2) o).a_4) && b == ((i_2) o).b && c == ((i_2) o).c;
    }

    @Override
    public int hashCode() {
        return Objects.hash(a_4, b, c);
    }

    public static class b {
        /** Local persistence (this stand-in keeps no cache either way). */
        public boolean c = true;

        public i_2 a() {
            return new i_2(this);
        }
    }
}
