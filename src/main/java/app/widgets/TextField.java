/*
 * Non-instantiable holder of two enums: a field's status and a row title's style.
 */
package app.widgets;

/** A text field's look. */
public final class TextField {
	private TextField() {
	}

	public enum Status {
		NORMAL,
		SUCCESS,
		ERROR
	}

	/** The style a list binder gives a row title. */
	public enum Style {
		NORMAL,
		SUCCESS
	}
}
