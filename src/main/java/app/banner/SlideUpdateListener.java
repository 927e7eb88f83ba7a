/*
 * Applies each animated value to the bar, either as an absolute translation or as a relative
 * layout offset.
 */
package app.banner;

import android.animation.ValueAnimator;

import compat.ViewOffsets;

/** Moves the bar to each value of the slide (from its start offset to 0). */
public final class SlideUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	public final SlideInBar bar;
	/**
	 * The last value applied; it starts at the slide's start offset.
	 */
	public int current;

	public SlideUpdateListener(int from, SlideInBar bar) {
		this.current = from;
		this.bar = bar;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		int value = (Integer) animation.getAnimatedValue();
		if (SlideInBar.useOffset) {
			// offsetTopAndBottom moves by a difference, so only the change is applied: going from
			// -120 to -60 moves the view 60 px down, and current becomes -60.
			ViewOffsets.offsetTopAndBottom(bar.view, value - current);
		} else {
			bar.view.setTranslationY(value);
		}
		current = value;
	}
}
