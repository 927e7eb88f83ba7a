/*
 * Stateless, shared setter that pushes an onboarding progress pair to the view.
 */
package binder;

import app.dispatch2.OnboardingView;

import java.util.function.BiConsumer;

import util.Pair;

/** Shows the onboarding progress (step, 0..1) on the view. */
public final class ProgressSetter implements BiConsumer<Object, Object> {
	public static final ProgressSetter INSTANCE = new ProgressSetter();

	@Override
	@SuppressWarnings("unchecked")
	public void accept(Object view, Object value) {
		// A value that is not a Pair, or a view that is not an OnboardingView, throws
		// ClassCastException.
		Pair<Integer, Float> progress = (Pair<Integer, Float>) value;
		((OnboardingView) view).setProgress(progress.first, progress.second);
	}
}
