package forms;

import binding.Model;

import java.util.function.Function;

/**
 * A Model whose fields are made by the model itself: state, label, list, action and text fields.
 */
public class FieldBinder<V, W> extends Model {

	public FieldBinder(Object owner) {
		super(owner);
	}

	public class StateField extends field.Field {
		public StateField(Model model, Function accessor) {
			super(model, accessor);
		}
	}

	public class LabelField extends field.Field {
		public LabelField(Model model, Function accessor) {
			super(model, accessor);
		}
	}

	/** A list of items of type I, shown as rows of type R; P is the payload of its updates. */
	public class ListField<I, R, P> extends field.Field {
		public ListField(Model model, Function accessor) {
			super(model, accessor);
		}
	}

	/** A text field on the widget the accessor picks. */
	public class TextField extends forms.TextWidget {
		public TextField(Model model, Function accessor) {
			super(model, accessor);
		}
	}

	/** A button on the widget the accessor picks. */
	public class ActionField extends forms.ButtonWidget {
		public ActionField(Model model, Function accessor) {
			super(model, accessor);
		}
	}

	public TextField textField(Function accessor) {
		return new TextField(this, accessor);
	}

	public TextField createTextField(Function accessor) {
		return textField(accessor);
	}
}
