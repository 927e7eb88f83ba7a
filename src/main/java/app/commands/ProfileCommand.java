/*
 * Carries one profile-edit command: a Type that says what the view should do, plus an optional
 * value that is null when the one-argument constructor is used.
 */
package app.commands;

/** The profile-edit screen's own commands (inside a ScreenCommand CUSTOM). */
public class ProfileCommand {
	public final Type type;
	public final Object value;

	public ProfileCommand(Type type) {
		this(type, null);
	}

	public ProfileCommand(Type type, Object value) {
		this.type = type;
		this.value = value;
	}

	/**
	 * The enum does not say which value type goes with each constant; the code that builds each
	 * command decides, and the code that reads it must cast to match.
	 */
	public enum Type {
		SET_REFERRAL_CODE,
		ALLOW_DELETE_PROFILE,
		SHOW_TITLE,
		ALLOW_EDIT_PHONE,
		SET_BACK_BUTTON_AS_CROSS,
		ALLOW_EDIT_EMERGENCY_PHONE,
		REQUEST_FOCUS_ON_EMAIL,
		SHOW_PROGRESS,
		SHOW_REFERRAL_CODE_SUCCESS
	}

	/** The referral field: whether it shows and the code in it. */
	public static class ReferralCode {
		public final boolean visible;
		public final String code;

		public ReferralCode(boolean visible, String code) {
			this.visible = visible;
			this.code = code;
		}
	}
}
