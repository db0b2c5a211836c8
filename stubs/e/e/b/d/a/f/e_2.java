// Stand-in for Play Core's review service: its connection `a`, package name `b_3`, logger `c`.
package e.e.b.d.a.f;

import android.content.Context;

public class e_2 {
    public static final d c = new d("ReviewService");
    public final g a = new g();
    public final String b_3;

    public e_2(Context context) {
        this.b_3 = context.getPackageName();
    }
}
