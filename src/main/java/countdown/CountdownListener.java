package countdown;

import app.dispatch2.OnboardingBindings;
import app.dispatch2.OnboardingPresenter;

import java.util.function.Consumer;

import util.Pair;

/**
 * Follows a step's 5,000 ms countdown: shows the step's progress (step, 0..1) and, when the time
 * is up, goes to the next step.
 */
public final class CountdownListener implements Consumer<Long> {
	public static final long STEP_MILLIS = 5000L;
	public final OnboardingPresenter presenter;

	public CountdownListener(OnboardingPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void accept(Long remaining) {
		float progress = 1f - Math.min(STEP_MILLIS, remaining) / (float) STEP_MILLIS;
		((OnboardingBindings) presenter.bindings).progressBinding.set(new Pair<>(presenter.currentStep, progress));
		if (remaining == 0L) {
			presenter.nextStep();
		}
	}
}
