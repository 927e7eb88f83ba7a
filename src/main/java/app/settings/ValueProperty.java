/*
 * Adds nothing to Property; the model and accessor pass straight through.
 */
package app.settings;

import binding.Model;

import java.util.function.Function;

/** A text the settings view shows. */
public class ValueProperty extends Property {
	public ValueProperty(Model model, Function accessor) {
		super(model, accessor);
	}
}
