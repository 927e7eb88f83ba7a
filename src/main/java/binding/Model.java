/*
 * Keeps the fields that make up a view's state and binds them all to one view.
 */
package binding;

import field.Field;

import java.util.ArrayList;
import java.util.List;

/**
 * The state a view presenter's view renders: its fields, in the order they were made. bind(view)
 * shows every field on the widget its accessor picks from the view contract.
 */
public class Model {
	public final Object owner;
	public final List<Field> fields = new ArrayList<>();

	public Model(Object owner) {
		this.owner = owner;
	}

	public void bind(Object view) {
		// Binds in list order; an exception from one field stops the fields after it.
		for (Field field : fields) {
			field.bind(view);
		}
	}
}
