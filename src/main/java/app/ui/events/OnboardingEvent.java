/*
 * Passes its only type, EXIT, and a value unchanged to the UiEvent base.
 */
package app.ui.events;

import events.UiEvent;

/** What the onboarding pages report to their screen: EXIT after the last page. */
public class OnboardingEvent extends UiEvent<OnboardingEvent.Type> {
	public OnboardingEvent(Type type, Object value) {
		super(type, value);
	}

	public enum Type {
		EXIT
	}
}
