/*
 * Immutable pair of an option key string and its untyped argument, both stored as given.
 */
package app.options;

/** An order option the home screen can open (its key and argument). */
public class OrderOption {
	public final String key;
	public final Object argument;

	public OrderOption(String key, Object argument) {
		this.key = key;
		this.argument = argument;
	}
}
