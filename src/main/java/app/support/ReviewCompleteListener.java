/*
 * Handles the result of asking the Play in-app ReviewManager for review info. On success it
 * launches the review flow with the activity and the obtained ReviewInfo. It passes the outcome to
 * a ReviewFlowCompleteListener carrying the same success, tracker and failure callbacks. On
 * failure it logs the task's exception through the tracker's logger and runs onFailure if one was
 * given.
 */
package app.support;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import feedback.ReviewFlowCompleteListener;

public final class ReviewCompleteListener implements OnCompleteListener<ReviewInfo> {
    public final ReviewManager reviewManager;

    /**
     * Stored as Object and cast to Activity only when the flow is launched, so a non-Activity
     * value throws ClassCastException at that point.
     */
    public final Object activity;
    public final ReviewTracker tracker;
    public final Runnable onFailure;
    public final Runnable onSuccess;

    public ReviewCompleteListener(ReviewManager reviewManager, Object activity, ReviewTracker tracker, Runnable onFailure, Runnable onSuccess) {

        this.reviewManager = reviewManager;
        this.activity = activity;
        this.tracker = tracker;
        this.onFailure = onFailure;
        this.onSuccess = onSuccess;
    }

    @Override 
    public final void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            reviewManager.launchReviewFlow((Activity)activity, (ReviewInfo)task.getResult()).addOnCompleteListener(new ReviewFlowCompleteListener(onSuccess, tracker, onFailure));
        } else {
            tracker.logger.error(task.getException(), "Exception in AndroidReviewManager");
            // onFailure may be null. onSuccess is never run here, only passed on to the flow
            // listener.
            if (onFailure != null) {
                onFailure.run();
            }
        }
    }
}
