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

import e.e.b.b.l.c_2;
import e.e.b.b.l.d0;
import e.e.b.b.l.g_2;
import e.e.b.b.l.i_2;
import e.e.d.y.k_2;
import e.e.d.y.l_2;

import java.util.Objects;

/**
 * Test screen for messaging. It creates a notification channel, subscribes to the "weather" topic,
 * and shows the registration token.
 */
public class ZTestFirebaseNotificationActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);




        // Notification channels exist only from API 26. Creating the same channel id on every
        // launch is allowed and keeps any importance the user has changed.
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
                // task.n() is false.
                FirebaseMessaging.a().f.o(new l_2("weather"))
                        .b(new c_2<Void>() {
                            @Override
                            public void a(g_2<Void> task) {
                                String msg = "Subscribed to weather topic";
                                if (!task.n()) {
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

                g_2<String> g = FirebaseMessaging.a().c.e().f(k_2.a);

                c_2<String> listener = new c_2<String>() {
                    @Override
                    public void a(g_2<String> task) {
                        // On failure the message is built and then dropped, so nothing appears on
                        // screen. Only a successful token is shown, in a short toast.
                        if (!task.n()) {


                            StringBuilder sb = new StringBuilder();
                            sb.append("Fetching FCM registration token failed = ");
                            sb.append(task.i());
                            sb.toString();
                            return;
                        }

                        String token = task.j();
                        Toast.makeText(ZTestFirebaseNotificationActivity.this, token, Toast.LENGTH_SHORT).show();
                    }
                };
                d0 taskImpl = (d0) g;
                Objects.requireNonNull(taskImpl);
                taskImpl.c(i_2.a, listener);


            }
        });
        //FCM Code
    }
}
