/*
 * Gives button widgets a default setValue that binds a new Field to this widget and sets the value
 * on it.
 */
package widgets;

import binding.Widget;

/** A button widget of a view contract (BoundView serves it). */
public interface ActionSource extends Widget.Button {
	/** Shows the value as the button's text. */
	default void setValue(Object value) {
		// A new Field is built on each call, and this widget is set as its widget before the value
		// is assigned.
		field.Field shown = new field.Field(null, null);
		shown.widget = this;
		shown.value.set(value);
	}
}
