/*
 * Describes a dialog in five final fields set once. The title, message and initial selection are
 * untyped and sit beside the option actions and a separate cancel action. The action list is kept
 * exactly as it was passed in.
 */
package debug;

import actions.ActionWrapper;

import app.dialogs.Dialog;

import java.util.List;

/**
 * The debug menu's choice dialog: a title, one action per option, the cancel action, the message
 * above the options and the option selected at first (null when none is).
 */
public class SelectionDialog implements Dialog {
	public final Object title;
	public final List<ActionWrapper> actions;
	public final ActionWrapper cancelAction;
	public final Object message;
	public final Object selected;

	public SelectionDialog(Object title, List<ActionWrapper> actions, ActionWrapper cancelAction, Object message, Object selected) {
		this.title = title;
		this.actions = actions;
		this.cancelAction = cancelAction;
		this.message = message;
		this.selected = selected;
	}
}
