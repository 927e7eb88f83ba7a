/*
 * Builds the base onboarding event with only a type and a null payload.
 */
package events;

/** The onboarding pages' event as the view presenter makes it (type only). */
public class OnboardingEvent extends app.ui.events.OnboardingEvent {
	public OnboardingEvent(Type type) {
		super(type, null);
	}
}
