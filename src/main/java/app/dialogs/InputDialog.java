/*
 * Holds the parts of a one-field input dialog as public final fields. The constructor copies every
 * argument in parameter order and validates none of them.
 */
package app.dialogs;

import actions.ActionWrapper;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * A dialog with one text input: its title, the actions, the cancel action, the handler that gets
 * the entered text, the default action, the text and pattern, the hint, the input type, whether
 * it may be left empty, and the field's mask.
 */
public class InputDialog implements Dialog {
	public final Object title;
	public final List<ActionWrapper> actions;
	public final ActionWrapper cancelAction;
	/**
	 * This is RxJava's Consumer, whose accept may throw a checked Exception, so whoever passes the
	 * text to it must handle that.
	 */
	public final Consumer<String> handler;
	public final ActionWrapper defaultAction;
	public final String text;
	public final String pattern;
	public final Object hint;
	public final int inputType;
	public final boolean allowEmpty;
	public final Object mask;

	public InputDialog(Object title, List<ActionWrapper> actions, ActionWrapper cancelAction, Consumer<String> handler,
			ActionWrapper defaultAction, String text, String pattern, Object hint, int inputType, boolean allowEmpty,
			Object mask) {
		this.title = title;
		// The actions list is stored by reference, so changes the caller makes later appear here
		// too.
		this.actions = actions;
		this.cancelAction = cancelAction;
		this.handler = handler;
		this.defaultAction = defaultAction;
		this.text = text;
		this.pattern = pattern;
		this.hint = hint;
		this.inputType = inputType;
		this.allowEmpty = allowEmpty;
		this.mask = mask;
	}
}
