/*
 * Holds a field's value from one of two sources, a fixed object or a supplier, and refreshes the
 * field on every change.
 */
package binding;

import java.util.function.Supplier;

import field.Field;

/**
 * One value of a field (its text, hint, icon, pattern...): set directly or read on demand from a
 * supplier. Setting it shows the field again.
 */
public class Value implements fc.Property {
	public final Field field;
	public Object current;
	public Supplier supplier;

	public Value(Field field) {
		this.field = field;
	}

	public void set(Object value) {
		current = value;
		// Each setter clears the other source, so the most recent set wins.
		supplier = null;
		field.refresh();
	}

	public void setSupplier(Supplier supplier) {
		this.supplier = supplier;
		current = null;
		field.refresh();
	}

	/** The value read on demand from the supplier (setSupplier). */
	public void bind(Supplier supplier) {
		setSupplier(supplier);
	}

	public void setLazy(Supplier supplier) {
		setSupplier(supplier);
	}

	public Object get() {
		// The supplier is called on every get and never cached; for example, a supplier of the
		// current time returns a new value on each read.
		return supplier != null ? supplier.get() : current;
	}

	/** The same setters under the names the live trip's view presenter uses. */
	@Override
	public void setValue(Object value) {
		set(value);
	}

	@Override
	public void setSource(Supplier supplier) {
		setSupplier(supplier);
	}
}
