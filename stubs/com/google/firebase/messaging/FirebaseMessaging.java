// Stand-in for FirebaseMessaging: records subscribed topics (topics) and makes one token per process (c.token).
package com.google.firebase.messaging;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    /** Subscribed topics, in order. */
    public final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<>());
    public final Task<TopicSubscriber> f = Tasks.forResult(new TopicSubscriber());
    public final InstanceId c = new InstanceId();

    public static synchronized FirebaseMessaging a() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public class TopicSubscriber {
        public Task<Void> a(String topic) {
            if (topic == null || !topic.matches("[a-zA-Z0-9-_.~%]{1,900}")) {
                return Tasks.forException(new IllegalArgumentException("Invalid topic name: " + topic));
            }
            topics.add(topic);
            Log.i("FirebaseMessaging", "subscribed to " + topic);
            return Tasks.forResult(null);
        }
    }

    public static class InstanceId {
        /** Registration token, made once per process. */
        public final String token = UUID.randomUUID().toString();

        public Task<InstanceId> e() {
            return Tasks.forResult(this);
        }
    }
}
