/*
 * Stores a value that arrives late and tells every registered listener, in insertion order, when a
 * non-null value is set.
 */
package fc;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Consumer;

/** A value that comes later (the map once the view is shown) and the listeners told when it comes. */
public class BindingSet {
	public final Set<Consumer> listeners = new LinkedHashSet<>();
	public Object value;

	@SuppressWarnings("unchecked")
	public void set(Object value) {
		this.value = value;
		// Setting null clears the value without telling any listener.
		if (value != null) {
			for (Consumer listener : listeners) {
				listener.accept(value);
			}
		}
	}
}
