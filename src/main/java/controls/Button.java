/*
 * An ActionField under another name; the model and accessor go straight to ActionField.
 */
package controls;

import binding.Model;

import field.ActionField;

import java.util.function.Function;

/** A field the user presses. */
public class Button extends ActionField {
	public Button(Model model, Function accessor) {
		super(model, accessor);
	}
}
