package hd;

/** A view contract's list widget: one row per item of the field's value. */
public interface Stream<T> extends binding.Widget.Items, Subscription {
	/** Asks the list to read its rows again. */
	void notifyChanged();
}
