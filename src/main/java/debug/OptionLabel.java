/*
 * A Supplier that labels an option with its enum constant name, such as FIRST, so renaming a
 * constant changes its label.
 */
package debug;

import java.util.function.Supplier;

/** The label of a debug-menu option: its name. */
public class OptionLabel implements Supplier<String> {
	public final DialogRequester.Option option;

	public OptionLabel(DialogRequester.Option option) {
		this.option = option;
	}

	@Override
	public String get() {
		return option.name();
	}
}
