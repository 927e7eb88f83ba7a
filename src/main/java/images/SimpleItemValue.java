/*
 * ItemValue specialisation over one string; the static factory does the same as the constructor.
 */
package images;

import app.values.ItemValue;

/** A server text that is one string. */
public class SimpleItemValue extends ItemValue<String> {
	public SimpleItemValue(String text) {
		super(text);
	}

	public static SimpleItemValue of(String text) {
		return new SimpleItemValue(text);
	}
}
