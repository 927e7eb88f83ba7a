/*
 * A UI event whose only type, LOAD_MORE, is passed to the UiEvent base.
 */
package app.profile;

import events.UiEvent;

/** A list's request for its next page. */
public class ListEvent extends UiEvent<ListEvent.Type> {
	public enum Type {
		LOAD_MORE
	}

	public ListEvent(Type type) {
		super(type);
	}
}
