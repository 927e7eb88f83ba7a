/*
 * Carries only the ENABLE_SAVE kind for edit forms and cannot be instantiated.
 */
package uicommands;

/** What an edit form tells its view (app.payment.UiCommand kind 18). */
public final class EditFormCommand {
	public enum Type {
		ENABLE_SAVE
	}

	private EditFormCommand() {
	}
}
