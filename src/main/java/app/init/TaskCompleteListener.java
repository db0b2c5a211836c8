/*
 * OnCompleteListener for a Play services Task<Void>; onComplete takes no action, whatever the
 * task's outcome.
 */
package app.init;

import androidx.annotation.NonNull;

import com.belbetor.presets.application.G;

import com.google.android.gms.tasks.Task;

public class TaskCompleteListener implements com.google.android.gms.tasks.OnCompleteListener<Void> {

    public TaskCompleteListener(G application) {

    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {

    }

}
