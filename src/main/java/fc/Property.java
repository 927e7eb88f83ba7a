/*
 * Value contract with two setters: one stores a value, the other a supplier to read it from.
 */
package fc;

import java.util.function.Supplier;

/** A field's value: set directly, or read on demand from a source (binding.Value). */
public interface Property {
	void setValue(Object value);

	void setSource(Supplier source);
}
