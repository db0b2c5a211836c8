// Stand-in for FirebaseMessaging's topic subscription step: subscribes the subscriber to the topic.
package e.e.d.y;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

public class l_2 implements SuccessContinuation<FirebaseMessaging.TopicSubscriber, Void> {
    private final String topic;

    public l_2(String topic) {
        this.topic = topic;
    }

    @Override
    public Task<Void> then(FirebaseMessaging.TopicSubscriber subscriber) {
        return subscriber.a(topic);
    }
}
