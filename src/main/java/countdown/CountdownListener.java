/*
 * Turns the remaining milliseconds of a countdown into a 0 to 1 progress for the step fixed at
 * construction and sets it on the presenter's OnboardingBindings. At zero, it sends a
 * PaymentResultEvent to the primary button binding.
 */
package countdown;

import app.dispatch2.OnboardingBindings;

import events.PaymentResultEvent;

import java.util.function.Consumer;

import screen.ScreenPresenter;

import util.Pair;

/**
 * Follows an onboarding step's 5,000 ms countdown: shows the step's progress (step, 0..1) and,
 * when the time is up, goes on as the next button does.
 */
public final class CountdownListener implements Consumer<Long> {
	public static final long STEP_MILLIS = 5000L;
	public final ScreenPresenter presenter;
	public final int step;

	/** Made for the step the presenter shows now (its currentStep). */
	public CountdownListener(ScreenPresenter presenter) {
		this.presenter = presenter;
		int current = 0;
		try {
			// Reads the public int field currentStep by reflection only once, so later step
			// changes are not seen.
			current = presenter.getClass().getField("currentStep").getInt(presenter);
		} catch (ReflectiveOperationException e) {
			// a presenter without steps shows step 0
		}
		this.step = current;
	}

	@Override
	public void accept(Long remaining) {
		OnboardingBindings bindings = (OnboardingBindings) presenter.bindings;
		// remaining is capped at STEP_MILLIS: 5000 or more gives 0, 2000 gives 0.6, and 0 gives 1.
		float progress = 1f - Math.min(STEP_MILLIS, remaining) / (float) STEP_MILLIS;
		bindings.progressBinding.set(new Pair<>(step, progress));
		// Only an exact 0 advances the step.
		if (remaining == 0L) {
			bindings.primaryButtonBinding.onInput(PaymentResultEvent.INSTANCE);
		}
	}
}
