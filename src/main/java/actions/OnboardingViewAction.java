/*
 * Converts the screen's onboarding message into the view presenter's own type and step enums by
 * matching ordinals and names. The result is stored as an immutable StateUpdate pair.
 */
package actions;

import app.ui.messages.OnboardingMessage;

import java.util.ArrayList;
import java.util.List;

import state.StateUpdate;

/**
 * What the onboarding view presenter is told (by type ordinal): 0 SET_STEPS with the steps. Built
 * from the screen's OnboardingMessage (PreferenceKeys.FACTORY).
 */
public class OnboardingViewAction implements StateUpdate {
	public final Type type;
	public final Object payload;

	public OnboardingViewAction(Type type, Object payload) {
		this.type = type;
		this.payload = payload;
	}

	/** The view presenter's form of the screen's message (the pages become steps of the same name). */
	public static OnboardingViewAction of(OnboardingMessage.Type type, Object payload) {
		List<Steps.Step> steps = new ArrayList<>();
		// The payload must be an OnboardingMessage.Info; any other object makes this cast throw
		// ClassCastException.
		for (OnboardingMessage.Info.Page page : ((OnboardingMessage.Info) payload).pages) {
			// valueOf matches by name, so a page named anything other than WELCOME or SAFETY
			// throws IllegalArgumentException.
			steps.add(Steps.Step.valueOf(page.name()));
		}
		// The type is mapped by ordinal: the message type with ordinal 0 becomes SET_STEPS, and
		// any higher ordinal throws ArrayIndexOutOfBoundsException.
		return new OnboardingViewAction(Type.values()[type.ordinal()], new Steps(steps));
	}

	public enum Type {
		SET_STEPS
	}

	public static class Steps {
		public final List<Step> steps;

		public Steps(List<Step> steps) {
			this.steps = steps;
		}

		public enum Step {
			WELCOME,
			SAFETY
		}
	}
}
