/*
 * A TaskScreen for text input, built from the Factory alone, with a PATTERN constant compiled once
 * for the input it accepts.
 */
package app.input;

/** The text input screen. */
public class InputScreen extends app.screens.TaskScreen {
	/** What the input accepts. */
	public static final java.util.regex.Pattern PATTERN = java.util.regex.Pattern.compile(".*");

	@SuppressWarnings("rawtypes")
	public InputScreen(app.framework.Factory factory) {
		super(factory);
	}
}
