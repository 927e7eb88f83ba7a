package binding;

import java.util.function.Function;

/**
 * A Model whose fields are made by the model itself: text and action bindings.
 */
public class BindingModel<V, W> extends Model {

	public BindingModel(Object owner) {
		super(owner);
	}

	public class TextBinding extends field.Field {
		public TextBinding(Function accessor) {
			super(BindingModel.this, accessor);
		}
	}

	public class ActionBinding extends field.ActionField {
		public ActionBinding(Function accessor) {
			super(BindingModel.this, accessor);
		}
	}
}
