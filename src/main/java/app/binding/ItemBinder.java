/*
 * One call binds a model object onto a row; each implementation decides how.
 */
package app.binding;

/** Binds one list model (a header or an item) onto its row view. */
public interface ItemBinder {
	void bind(Object model, BindableItem item);
}
