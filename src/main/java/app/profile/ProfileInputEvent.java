/*
 * An immutable event naming which phone input, the main one or the emergency one, was completed.
 */
package app.profile;

/** What the profile form's inputs report. */
public class ProfileInputEvent {
	public final Kind kind;

	public ProfileInputEvent(Kind kind) {
		this.kind = kind;
	}

	public enum Kind {
		PHONE_INPUT_COMPLETED,
		EMERGENCY_PHONE_INPUT_COMPLETED
	}
}
