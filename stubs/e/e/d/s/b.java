// Stand-in for Firestore's continuation that turns a read document into a snapshot.
package e.e.d.s;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class b implements Continuation<e.e.d.s.t.d_2, f_2> {
    private final e_2 reference;

    public b(e_2 reference) {
        this.reference = reference;
    }

    @Override
    public f_2 then(Task<e.e.d.s.t.d_2> task) {
        return new f_2(reference.b, task.getResult());
    }
}
