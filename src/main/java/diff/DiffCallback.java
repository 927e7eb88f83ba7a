/*
 * The base class for row comparisons: subclasses supply the state key and content equality. The
 * placeholder is mutable and starts null until the caller sets it.
 */
package diff;

import core.DiffContext;

/**
 * Compares the rows of a list: each row's state key (which row layout shows it) and whether two
 * rows show the same; the placeholder stands for a row not known yet.
 */
public abstract class DiffCallback {
	public final DiffContext context;
	public Object placeholder;

	protected DiffCallback(DiffContext context) {
		this.context = context;
	}

	public abstract String getStateKey(Object item);

	public abstract boolean areContentsTheSame(Object oldItem, Object newItem);

	public void setPlaceholder(Object placeholder) {
		this.placeholder = placeholder;
	}
}
