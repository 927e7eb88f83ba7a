/*
 * The two defaults forward to each other with casts. So if only bindState is implemented, bind
 * needs a ListItem target, and if only bind is implemented, bindState needs a BindableView one.
 */
package app.binding;

import lists.ListItem;

/**
 * Fills a list row from its item. The binders name the one method "bind" or "bindState"; each
 * implements one, and the other hands over to it.
 */
public interface StateBinder {
	default void bind(Object item, BindableView target) {
		bindState(item, (ListItem) target);
	}

	default void bindState(Object item, ListItem target) {
		bind(item, (BindableView) target);
	}
}
