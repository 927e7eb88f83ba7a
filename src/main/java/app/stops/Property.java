package app.stops;

import binding.Model;

import java.util.function.Function;

import viewmodel.PropertyFactory;

/** A button or label of the stops view: its label is the value, events its clicks. */
public class Property extends PropertyFactory.Property {
	public Property(Model model, Function accessor) {
		super(model, accessor);
	}
}
