/*
 * noteLabel casts the view to OnboardingView and returns its icon; other view types throw.
 */
package safetyui;

import app.dispatch2.OnboardingView;

import java.util.function.Function;

/** Accessors of the onboarding view's safety note. */
public final class SafetyViewRefs {
	public static final Function<Object, Object> noteLabel = view -> ((OnboardingView) view).getIcon();

	private SafetyViewRefs() {
	}
}
