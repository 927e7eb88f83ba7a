/*
 * Adds a refresh call to a binding list widget.
 */
package hd;

/** A view contract's list widget: one row per item; refresh reads the rows again. */
public interface ItemsBinding<T> extends Binding, binding.Widget.Items {
	void refresh();
}
