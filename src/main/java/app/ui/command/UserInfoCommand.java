/*
 * Pairs a command type with its value; the class does not check which value fits which type, so
 * the sender and the view must agree.
 */
package app.ui.command;

/** What the user-info screen tells its view. */
public class UserInfoCommand {
	public final Type type;
	public final Object value;

	public UserInfoCommand(Type type, Object value) {
		this.type = type;
		this.value = value;
	}

	public enum Type {
		SET_NAME,
		SET_EMAIL,
		SET_PHONE_CODE,
		SET_EMERGENCY_PHONE_CODE,
		SHOW_FIELD_ERROR,
		SHOW_VERIFICATION_ERROR,
		OBTAIN_IMAGE,
		SHOW_PERMISSION_DECLINED,
		SET_PHONE,
		SET_EMERGENCY_PHONE,
		SET_IMAGE
	}
}
