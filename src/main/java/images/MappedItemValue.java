/*
 * ItemValue specialisation whose value maps variant numbers to texts, handed straight to the super
 * constructor.
 */
package images;

import app.values.ItemValue;

import java.util.Map;

/** A server text with variants by number (sorted by key). */
public class MappedItemValue extends ItemValue<Map<Integer, String>> {
	public MappedItemValue(Map<Integer, String> variants) {
		super(variants);
	}
}
