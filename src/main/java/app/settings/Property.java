/*
 * Binds a view element to a model through an accessor function by handing both, unchanged, to
 * PropertyFactory.Property.
 */
package app.settings;

import binding.Model;

import java.util.function.Function;

import viewmodel.PropertyFactory;

/** A button or label of a view (settings, stops): its label is the value, events its clicks. */
public class Property extends PropertyFactory.Property {
	public Property(Model model, Function accessor) {
		super(model, accessor);
	}
}
