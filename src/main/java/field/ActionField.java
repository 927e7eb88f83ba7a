/*
 * Field subclass for a pressable button; it adds no behaviour to Field.
 */
package field;

import binding.Model;

import java.util.function.Function;

/** A field the user presses (a button). */
public class ActionField extends Field {
	public ActionField(Model model, Function accessor) {
		super(model, accessor);
	}
}
