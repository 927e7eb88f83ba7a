/*
 * An immutable holder; the Optional and the list are stored as given, without copying.
 */
package he;

import java.util.List;
import java.util.Optional;

/** An optional value with a list beside it. */
public class ValueAndItems {
	public final Optional value;
	public final List items;

	public ValueAndItems(Optional value, List items) {
		this.value = value;
		this.items = items;
	}
}
