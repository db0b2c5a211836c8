/*
 * Task-completion callback: if the review request task succeeded, its result goes with the stored
 * activity to reviewManager.launchReviewFlow; an unsuccessful task is dropped with no further
 * action.
 */
package app.presets.core.utils;

import android.app.Activity;

import e.e.b.d.a.f.b;

/**
 * Launches the review flow once the review request has succeeded.
 */
public class ReviewFlowListener implements e.e.b.d.a.h.a<b> {
    public final e.e.b.d.a.f.a reviewManager;
    public final Activity activity;

    public ReviewFlowListener(e.e.b.d.a.f.a reviewManager, Activity activity) {
        this.reviewManager = reviewManager;
        this.activity = activity;
    }

    @Override
    public void onComplete(e.e.b.d.a.h.p<b> task) {
        if (task.isSuccessful()) {
            reviewManager.launchReviewFlow(activity, task.getResult());
        }
    }
}
