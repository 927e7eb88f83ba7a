/*
 * Unwraps two Optionals into nullable fields.
 */
package fe;

import java.util.Optional;

/** A pair of optional states compared by FunctionDispatcher's BiPredicate: items (a list) and value. */
public class ItemsAndValue {
	public final Object items;
	public final Object value;

	public ItemsAndValue(Optional items, Optional value) {
		// An empty Optional becomes null, while a null Optional itself throws
		// NullPointerException.
		this.items = items.orElse(null);
		this.value = value.orElse(null);
	}
}
