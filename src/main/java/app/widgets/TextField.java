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
}
