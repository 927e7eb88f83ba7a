/*
 * Wraps a text setter in an Input, so callers write text through host.input.text.accept(...).
 */
package input;

import java.util.function.Consumer;

/** A text field whose text can be set: input.text takes the new text. */
public class TextFieldHost {
	public final Input input;

	public TextFieldHost(Consumer<String> text) {
		// The host keeps no text itself; the consumer decides where the text goes.
		this.input = new Input(text);
	}

	public static class Input {
		public final Consumer<String> text;

		public Input(Consumer<String> text) {
			this.text = text;
		}
	}
}
