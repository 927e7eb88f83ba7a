/*
 * Ends a slide by clearing the bar's translation.
 */
package app.banner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Leaves the bar at rest in its place when the slide ends or is cancelled. */
public final class SlideInListener extends AnimatorListenerAdapter {
	public final SlideInBar bar;

	public SlideInListener(SlideInBar bar) {
		this.bar = bar;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// Android also calls onAnimationEnd after a cancel, so this covers both cases. In offset
		// mode the update listener has already moved the bar, and it is left as it is.
		if (!SlideInBar.useOffset) {
			bar.view.setTranslationY(0f);
		}
	}
}
