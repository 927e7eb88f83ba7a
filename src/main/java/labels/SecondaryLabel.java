/*
 * Stateless singleton supplier that always returns the fixed literal "Cancel", not a looked-up
 * text.
 */
package labels;

import java.util.function.Supplier;

/**
 * The label of a dialog's secondary (cancel) button.
 */
public final class SecondaryLabel implements Supplier<String> {
	public static final SecondaryLabel INSTANCE = new SecondaryLabel();

	@Override
	public String get() {
		return "Cancel";
	}
}
