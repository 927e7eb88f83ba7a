/*
 * Wraps a variant number and its text, each in its own ItemValue, as the two final fields expose
 * them.
 */
package messages;

import app.values.ItemValue;

/** One variant of a server text: its number and its text. */
public class VariantEntry {
	public final ItemValue<Integer> key;
	public final ItemValue<String> value;

	public VariantEntry(int key, String value) {
		this.key = new ItemValue<>(key);
		this.value = new ItemValue<>(value);
	}
}
