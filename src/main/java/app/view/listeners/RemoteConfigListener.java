/*
 * Reads preset configuration from a remote document and falls back to the preset server. When the
 * task succeeds and its result passes a(), the "json" field path is validated and looked up. The
 * string form of the value is then parsed with Gson into PresetData and given to
 * SplashScreenActivity.applyPresetResponse. A failed task, a result failing a(), or a missing
 * field instead enqueues presetRepository.getPresets() with a ConfigCallback, which reports
 * through applyPresetResponse or showError.
 */
package app.view.listeners;

import app.presets.core.data.response.PresetData;

import com.google.gson.Gson;
import com.belbetor.presets.activities.SplashScreenActivity;

import e.e.e.a.s;

public class RemoteConfigListener implements com.google.android.gms.tasks.OnCompleteListener<e.e.d.s.f_2> {
    public final SplashScreenActivity activity;

    public RemoteConfigListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task<e.e.d.s.f_2> task) {
        if (task.isSuccessful()) {
            e.e.d.s.f_2 document = task.getResult();
            if (document.a()) {
                // read the "json" field of the document
                e.e.b.b.d.m.g_2.A("json", "Provided field path must not be null.");
                e.e.b.b.d.m.g_2.q(!e.e.d.s.h_2.b.matcher("json").find(),
                        "Use FieldPath.of() for field names containing '~*/[]'.");
                e.e.d.s.h_2 fieldPath;
                try {
                    // The -1 limit keeps trailing empty segments, so a path ending in '.' yields
                    // an empty last segment instead of being trimmed. For "json" the array is just
                    // {"json"}.
                    fieldPath = e.e.d.s.h_2.a("json".split("\\.", -1));
                } catch (IllegalArgumentException ex) {
                    throw new IllegalArgumentException("Invalid field path (" + "json"
                            + "). Paths must not be empty, begin with '.', end with '.', or contain '..'");
                }
                e.e.d.s.f_2.a behavior = e.e.d.s.f_2.a.DEFAULT;
                e.e.b.b.d.m.g_2.A(fieldPath, "Provided field path must not be null.");
                e.e.b.b.d.m.g_2.A(behavior, "Provided serverTimestampBehavior value must not be null.");
                e.e.d.s.t.j_2 path = fieldPath.a_4;
                e.e.d.s.t.d_2 docData = document.c;
                s value;
                Object field;
                // docData may be null or the lookup may find no value, and either case leaves
                // field null.
                if (docData != null && (value = docData.d.b(path)) != null) {
                    field = new e.e.d.s.p(document.a_4, behavior).a(value);
                } else {
                    field = null;
                }
                if (field == null) {
                    // A document without the "json" field is read from the server, as a missing one.
                    activity.presetRepository.getPresets().enqueue(new ConfigCallback(activity));
                    return;
                }
                String data = field.toString();
                Gson gson = new Gson();
                // Malformed JSON makes Gson throw, and nothing here catches it, so no fallback
                // request is made in that case.
                PresetData o = gson.fromJson(data, PresetData.class);
                SplashScreenActivity.applyPresetResponse(activity, o);
            } else {
                // Same server fallback when a() on the result is false.
                activity.presetRepository.getPresets().enqueue(new ConfigCallback(activity));
            }
        } else {
            new StringBuilder("get failed with : ").append(task.getException()).toString();
            // A failed task also falls back to the server, so every branch other than a Gson
            // failure ends in applyPresetResponse or showError.
            activity.presetRepository.getPresets().enqueue(new ConfigCallback(activity));
        }
    }
}
