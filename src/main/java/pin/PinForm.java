/*
 * Lets PIN logic reach the PIN input and its submit button without a concrete view.
 */
package pin;

import widgets.ActionSource;
import widgets.InputWidget;

/** The view contract of a PIN form: the PIN input and its submit button. */
public interface PinForm {
	InputWidget pinField();

	ActionSource submitButton();
}
