/*
 * toString shows the button's label when the action has one that yields a value, and otherwise
 * falls back to the type's text, which is "null" for a null type.
 */
package cb;

import bb.Buttons;

/** A dialog's button: what a tap gives (type) and how it looks (its label and style). */
public class DialogButton {
	public final Object type;
	public final Buttons.Action action;

	public DialogButton(Object type, Buttons.Action action) {
		this.type = type;
		this.action = action;
	}

	@Override
	public String toString() {
		Object label = action == null || action.label == null ? null : action.label.get();
		return label == null ? String.valueOf(type) : label.toString();
	}
}
