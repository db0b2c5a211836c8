// Stand-in for FirebaseMessaging's token step: the instance id's token.
package e.e.d.y;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

public class k_2 implements Continuation<FirebaseMessaging.InstanceId, String> {
    public static final k_2 a = new k_2();

    @Override
    public String then(Task<FirebaseMessaging.InstanceId> task) {
        return task.getResult().token;
    }
}
