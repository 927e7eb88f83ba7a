/*
 * Model with inner field classes, each tied to the enclosing model through ViewModel.this; the
 * button kinds extend ActionField and the rest extend plain Field.
 */
package binding;

import java.util.function.Function;

/**
 * A Model whose fields are made by the model itself: image, button, labeled button, text, value and
 * input fields.
 */
public class ViewModel<V, W> extends Model {

	public ViewModel(Object owner) {
		super(owner);
	}

	/**
	 * Builds a new InputField on every call rather than reusing one.
	 */
	public InputField createTextInput(Function accessor) {
		return new InputField(accessor);
	}

	public class ImageField extends field.Field {
		public ImageField(Function accessor) {
			super(ViewModel.this, accessor);
		}
	}

	public class ButtonField extends field.ActionField {
		public ButtonField(Function accessor) {
			super(ViewModel.this, accessor);
		}
	}

	/**
	 * Behaves the same as ButtonField; only the type differs.
	 */
	public class LabeledButtonField extends field.ActionField {
		public LabeledButtonField(Function accessor) {
			super(ViewModel.this, accessor);
		}
	}

	public class TextField extends field.Field {
		public TextField(Function accessor) {
			super(ViewModel.this, accessor);
		}
	}

	public class ValueField<T> extends field.Field {
		public ValueField(Function accessor) {
			super(ViewModel.this, accessor);
		}
	}

	public class InputField extends field.Field {
		public InputField(Function accessor) {
			super(ViewModel.this, accessor);
		}
	}
}
