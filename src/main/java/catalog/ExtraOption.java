/*
 * A named option whose selected flag starts false and can be toggled; name never changes.
 */
package catalog;

/**
 * An extra option of an order (the payment-options filter screen edits them).
 */
public class ExtraOption {
	public final String name;
	public boolean selected;

	public ExtraOption(String name) {
		this.name = name;
	}
}
