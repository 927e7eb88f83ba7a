/*
 * Adds no behaviour to the base Property. It only forwards the model and the widget accessor, so
 * clicks on its widget are its events.
 */
package viewmodel;

import binding.Model;

import java.util.function.Function;

/** A property that shows a group of entries (its value); only its visibility is set by most screens. */
public class MapProperty extends PropertyFactory.Property {
	public MapProperty(Model model, Function accessor) {
		super(model, accessor);
	}
}
