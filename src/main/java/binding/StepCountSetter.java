/*
 * Shared, stateless setter that passes a step count to an OnboardingView; a non-Integer value or
 * another kind of view throws ClassCastException.
 */
package binding;

import app.dispatch2.OnboardingView;

import java.util.function.BiConsumer;

/** Shows the number of onboarding steps on the view. */
public final class StepCountSetter implements BiConsumer<Object, Object> {
	public static final StepCountSetter INSTANCE = new StepCountSetter();

	@Override
	public void accept(Object view, Object count) {
		((OnboardingView) view).showStep((Integer) count);
	}
}
