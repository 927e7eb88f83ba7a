/*
 * Holds a dialog config together with its buttons in the order they were passed.
 */
package requests;

import app.dialogs.DialogConfig;

import buttons.ButtonSpec;

import java.util.Arrays;
import java.util.List;

/** What a dialog offers: its kind and its buttons, in order. */
public class DialogRequest {
	public final DialogConfig config;
	public final List<ButtonSpec.Button> buttons;

	public DialogRequest(DialogConfig config, ButtonSpec.Button... buttons) {
		this.config = config;
		// Arrays.asList views the varargs array, so the list is fixed-size; passing no buttons
		// gives an empty list.
		this.buttons = Arrays.asList(buttons);
	}
}
