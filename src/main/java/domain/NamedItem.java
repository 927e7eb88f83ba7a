/*
 * A single final name field, fixed when the item is built.
 */
package domain;

/** An item shown and sorted by its name. */
public class NamedItem {
	public final String name;

	public NamedItem(String name) {
		this.name = name;
	}
}
