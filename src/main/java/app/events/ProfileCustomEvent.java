/*
 * A plain type-and-data pair that is not itself a UiEvent. The order of Type's six constants fixes
 * the ordinals that are switched on.
 */
package app.events;

/** The profile-edit screen's own events (inside a ProfileEditEvent CUSTOM); ordinals are switched on. */
public class ProfileCustomEvent {
	public final Type type;
	public final Object data;

	public ProfileCustomEvent(Type type, Object data) {
		this.type = type;
		this.data = data;
	}

	public enum Type {
		SAVE,
		SAVE_AND_CONTINUE,
		REFRESH,
		REFERRAL_CODE_CHANGED,
		CLOSE,
		DELETE_PROFILE
	}
}
