/*
 * Builds a ProfileCustomEvent from a local type, with optional data.
 */
package app.profile;

import app.events.ProfileCustomEvent;

/**
 * A profile form's own event, under the names the form's mappers use; the ordinals are those of
 * ProfileCustomEvent, which the profile-edit screen switches on.
 */
public class ProfileAction extends ProfileCustomEvent {
	public enum Type {
		SAVE,
		NAME_INPUT_COMPLETED,
		REFRESH,
		REFERRAL_CODE_CHANGED,
		CLOSE,
		DELETE_ACCOUNT
	}

	public ProfileAction(Type type) {
		this(type, null);
	}

	public ProfileAction(Type type, Object data) {
		// Converts by ordinal, so this enum must list the same values in the same order as
		// ProfileCustomEvent.Type, and no more of them. For example, CLOSE, ordinal 4, becomes
		// that type's fifth value.
		super(ProfileCustomEvent.Type.values()[type.ordinal()], data);
	}
}
