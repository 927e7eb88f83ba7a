/*
 * An event of a kind and an untyped payload; the enum limits it to progress and a delete failure.
 */
package app.action;

import events.UiEvent;

/**
 * A message of the delete-account screen to its view.
 */
public class ProfileCommand extends UiEvent<ProfileCommand.Kind> {
	public ProfileCommand(Kind kind, Object payload) {
		super(kind, payload);
	}

	public enum Kind {
		SHOW_PROGRESS,
		SHOW_DELETE_PROFILE_FAILURE
	}
}
