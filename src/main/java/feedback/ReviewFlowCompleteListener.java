/*
 * Runs when the review task completes. On success it runs the optional success callback; on
 * failure it logs the task's exception through the tracker and then runs the optional failure
 * callback.
 */
package feedback;

import app.support.ReviewTracker;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * The end of the in-app review flow: runs onSuccess, or logs and runs onFailure.
 */
public final class ReviewFlowCompleteListener implements OnCompleteListener<Void> {
	public final Runnable onSuccess;
	public final ReviewTracker tracker;
	public final Runnable onFailure;

	public ReviewFlowCompleteListener(Runnable onSuccess, ReviewTracker tracker, Runnable onFailure) {
		this.onSuccess = onSuccess;
		this.tracker = tracker;
		this.onFailure = onFailure;
	}

	@Override
	public void onComplete(Task<Void> task) {
		if (task.isSuccessful()) {
			// Either callback may be null and is then skipped. The tracker is used without a null
			// check, so it must be set for the failure path.
			if (onSuccess != null) {
				onSuccess.run();
			}
		} else {
			tracker.logger.error(task.getException(), "Exception in review flow");
			if (onFailure != null) {
				onFailure.run();
			}
		}
	}
}
