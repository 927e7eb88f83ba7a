/*
 * Gives list view events the shared UI event shape, a Type plus a payload, which ListPresenter
 * casts and switches on.
 */
package app.list;

import events.UiEvent;

/** What the list view reports: SELECT (payload the chosen item), BACK. */
public class ListEvent extends UiEvent<ListEvent.Type> {
	public ListEvent(Type type, Object payload) {
		super(type, payload);
	}

	public enum Type {
		SELECT,
		BACK
	}
}
