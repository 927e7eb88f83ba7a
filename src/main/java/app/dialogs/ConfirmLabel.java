/*
 * A shared, stateless supplier whose get() always returns the same button text.
 */
package app.dialogs;

import java.util.function.Supplier;

/**
 * The label of a dialog's confirm button.
 */
public final class ConfirmLabel implements Supplier<String> {
	public static final ConfirmLabel INSTANCE = new ConfirmLabel();

	@Override
	public String get() {
		return "OK";
	}
}
