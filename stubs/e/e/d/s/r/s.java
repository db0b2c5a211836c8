// Stand-in for Firestore's cache-read continuation: passes the document (or the failure) on.
package e.e.d.s.r;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class s implements Continuation<e.e.d.s.t.d_2, e.e.d.s.t.d_2> {
    public static final s a_4 = new s();

    @Override
    public e.e.d.s.t.d_2 then(Task<e.e.d.s.t.d_2> task) {
        return task.getResult();
    }
}
