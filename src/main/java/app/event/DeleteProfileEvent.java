/*
 * A UI event carrying only its kind. The kind is passed to UiEvent and also kept in a public
 * field.
 */
package app.event;

import events.UiEvent;

/**
 * What the delete-account view reports: EXIT or DELETE_PROFILE.
 */
public class DeleteProfileEvent extends UiEvent<DeleteProfileEvent.Kind> {
	public final Kind kind;

	public DeleteProfileEvent(Kind kind) {
		super(kind);
		this.kind = kind;
	}

	public enum Kind {
		EXIT,
		DELETE_PROFILE
	}
}
