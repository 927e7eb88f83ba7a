/*
 * Passes model and accessor straight to Button and adds no behaviour of its own.
 */
package controls;

import binding.Model;

import java.util.function.Function;

/** A button shown by its icon (the field's icon value). */
public class IconButton extends Button {
	public IconButton(Model model, Function accessor) {
		super(model, accessor);
	}
}
