/*
 * Shows or hides an overlay field; show stores its text as a supplier that is read on demand, and
 * hide leaves blocking and the text as they were.
 */
package binder;

import binding.Model;

import java.util.function.Supplier;

/**
 * A progress overlay over the screen: shown with its text, or hidden.
 */
public class OverlayBinding<V> extends field.Field {
	public boolean shown;
	public boolean blocking;

	public OverlayBinding(Model model) {
		super(model, null);
		visible = false;
	}

	public void show(Supplier text, boolean blocking) {
		this.shown = true;
		this.blocking = blocking;
		value.setSupplier(text);
		setVisible(true);
	}

	public void hide() {
		shown = false;
		setVisible(false);
	}
}
