/*
 * Adds nothing to Property beyond the enum type parameter; the model and accessor pass straight
 * through.
 */
package app.settings;

import binding.Model;

import java.util.function.Function;

/** One of the values of an enum E the settings view shows. */
public class EnumProperty<E extends Enum<E>> extends Property {
	public EnumProperty(Model model, Function accessor) {
		super(model, accessor);
	}
}
