/*
 * Resolves a field's widget from a view. A bound supplier takes priority over the accessor. When
 * there is no supplier and either the accessor or the view is missing, the result is null.
 */
package forms;

import java.util.function.Function;
import java.util.function.Supplier;

/**
 * How a form field finds its widget: its accessor on the view contract, or a supplier bound later
 * (bind). set(icon) gives the field its icon.
 */
public class WidgetRef implements Function<Object, Object> {
	public final Function accessor;
	public Supplier supplier;
	public field.Field field;

	public WidgetRef(Function accessor) {
		this.accessor = accessor;
	}

	public void bind(Supplier supplier) {
		this.supplier = supplier;
	}

	/**
	 * Needs field to be set first; ButtonWidget and TextWidget set it as they are built.
	 */
	public void set(Object icon) {
		field.icon.set(icon);
	}

	@Override
	@SuppressWarnings("unchecked")
	public Object apply(Object view) {
		if (supplier != null) {
			return supplier.get();
		}
		return accessor == null || view == null ? null : accessor.apply(view);
	}
}
