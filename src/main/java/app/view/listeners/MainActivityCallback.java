package app.view.listeners;

import com.belbetor.presets.activities.MainActivity;

public final class MainActivityCallback implements e.e.b.c.z.d_2.b {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity) {
        this.activity = activity;
    }

}
