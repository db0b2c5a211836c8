/*
 * Test screen for Firebase Cloud Messaging. On Android 8.0 and later it first registers a
 * low-importance notification channel, then wires two buttons. One subscribes this install to the
 * "weather" topic and toasts the outcome. The other requests the current FCM registration token
 * and toasts either the token or the error. Both results arrive later through completion
 * listeners, not during the tap.
 */
package com.belbetor.presets.activities;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.messaging.FirebaseMessaging;
import com.belbetor.presets.R;
import com.belbetor.presets.activities.components.BaseActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;


public class ZTestFirebaseNotificationActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);




        // Notification channels exist only from API 26, so older versions skip this. Creating a
        // channel that already exists with the same values does nothing, so this can run on every
        // onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = getString(R.string.default_notification_channel_id);
            String channelName = "Weather";
            NotificationManager notificationManager =
                    getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW));
        }


        //FCM Code
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                String message = "Key: " + key + " Value: " + extras.get(key);


            }
        }

        findViewById(R.id.subscribe_weather_topic_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap sends a new subscription request. The toast reports failure whenever
                // task.isSuccessful() is false.
                FirebaseMessaging.getInstance().subscribeToTopic("weather")
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(Task<Void> task) {
                                // A listener added without an executor runs on the main thread, so
                                // the toast can be shown directly.
                                String msg = "Subscribed to weather topic";
                                if (!task.isSuccessful()) {
                                    msg = "Failed to subscribe to weather topic";
                                }

                                Toast.makeText(ZTestFirebaseNotificationActivity.this, msg, Toast.LENGTH_SHORT).show();

                            }
                        });
            }
        });




        findViewById(R.id.copy_token_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap makes a new token request. The listener is attached with
                // TaskExecutors.MAIN_THREAD, so its toasts come from the UI thread.
                Task<String> tokenTask = FirebaseMessaging.getInstance().getToken();

                OnCompleteListener<String> listener = new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        // On failure the message is shown in a short toast; a successful token is
                        // shown the same way.
                        if (!task.isSuccessful()) {


                            StringBuilder sb = new StringBuilder();
                            sb.append("Fetching FCM registration token failed = ");
                            sb.append(task.getException());
                            Toast.makeText(ZTestFirebaseNotificationActivity.this, sb.toString(), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // getResult is read only after isSuccessful is true, because on a failed
                        // task it throws instead of returning.
                        String token = task.getResult();
                        Toast.makeText(ZTestFirebaseNotificationActivity.this, token, Toast.LENGTH_SHORT).show();
                    }
                };
                tokenTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);


            }
        });
        //FCM Code
    }
}
