/*
 * Both defaults route through a new Field whose widget is this label: setValue through its value,
 * and setStatus through its icon.
 */
package components;

import binding.Widget;

/** A text widget of a view contract (BoundView serves it). */
public interface LabelComponent extends Widget.Text {
	/** Shows the value as the label's text. */
	default void setValue(Object value) {
		field.Field shown = new field.Field(null, null);
		shown.widget = this;
		shown.value.set(value);
	}

	/** Shows the status as the label's icon (the drawable named by it, lower case); NORMAL shows none. */
	default void setStatus(app.widgets.TextField.Status status) {
		field.Field shown = new field.Field(null, null);
		shown.widget = this;
		// Any status other than NORMAL goes to the icon unchanged; a null status also reaches it
		// as null.
		shown.icon.set(status == app.widgets.TextField.Status.NORMAL ? null : status);
	}
}
