package app.init;

import androidx.annotation.NonNull;

import com.belbetor.presets.application.G;

import e.e.b.b.l.g_2;

/**
 * Takes the application in its constructor and keeps no state.
 */
public class TaskCompleteListener implements e.e.b.b.l.c_2<Void> {

    public TaskCompleteListener(G application) {

    }

    @Override
    public void a(@NonNull g_2<Void> task) {

    }

}
