// Stand-in for FirebaseMessaging: records subscribed topics (topics) and makes one token per process (token).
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
    /** Registration token, made once per process. */
    public final String token = UUID.randomUUID().toString();

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        if (topic == null || !topic.matches("[a-zA-Z0-9-_.~%]{1,900}")) {
            return Tasks.forException(new IllegalArgumentException("Invalid topic name: " + topic));
        }
        topics.add(topic);
        Log.i("FirebaseMessaging", "subscribed to " + topic);
        return Tasks.forResult(null);
    }

    /**
     * Gives an already completed task holding a random UUID, unlike Firebase Cloud Messaging,
     * whose token is issued by the service.
     */
    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
