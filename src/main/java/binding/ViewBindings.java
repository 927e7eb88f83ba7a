package binding;

import java.util.function.Function;

/**
 * A binding set with button, text and localized-text fields (each a VisibilityBinding).
 */
public class ViewBindings<V, W> extends BindingSet<V, W> {
	public ViewBindings(Object owner) {
		super(owner);
	}

	public class ButtonBinding extends VisibilityBinding<V> {
		public ButtonBinding(Function accessor) {
			super(ViewBindings.this, accessor);
		}
	}

	public class TextBinding extends VisibilityBinding<V> {
		public TextBinding(Function accessor) {
			super(ViewBindings.this, accessor);
		}
	}

	/** A text given as a localized label (the text already looked up). */
	public class LocalizedBinding extends VisibilityBinding<V> {
		public LocalizedBinding(Function accessor) {
			super(ViewBindings.this, accessor);
		}
	}
}
