/*
 * Field with no behavior beyond the base class; its accessor picks the widget.
 */
package binding;

import java.util.function.Function;

/** A field that only shows or hides its widget. */
public class SimpleElement<V> extends field.Field {
	public SimpleElement(Model model, Function accessor) {
		super(model, accessor);
	}
}
