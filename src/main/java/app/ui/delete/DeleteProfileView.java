/*
 * Turns two command-set fields into the screen's text: progress takes precedence over failure, and
 * with neither set the text is empty.
 */
package app.ui.delete;

import app.action.ProfileCommand;
import app.event.DeleteProfileEvent;
import app.presenters.BasePresenter;

import ui.ViewModelOwner;

import views.SimpleScreenView;

/**
 * The delete-account view half: a delete button (DELETE_PROFILE), a close button (EXIT), the
 * progress while the request runs and the failure when it fails.
 */
public class DeleteProfileView extends BasePresenter<ProfileCommand, DeleteProfileEvent, String> {
	public boolean progress;
	public Object failure;

	public DeleteProfileView(ViewModelOwner owner) {
		super(owner);
		owner.register(DeleteProfileView.class, ctx -> new SimpleScreenView<String>(ctx)
				.button("Delete account", () -> new DeleteProfileEvent(DeleteProfileEvent.Kind.DELETE_PROFILE))
				.button("Close", () -> new DeleteProfileEvent(DeleteProfileEvent.Kind.EXIT)));
	}

	@Override
	public void onCommand(ProfileCommand command) {
		switch (command.type) {
			case SHOW_PROGRESS:
				// Only a payload equal to Boolean.TRUE turns progress on; null or any other value
				// turns it off.
				progress = Boolean.TRUE.equals(command.payload);
				break;
			case SHOW_DELETE_PROFILE_FAILURE:
				// Nothing here clears failure; only another failure command replaces it.
				failure = command.payload;
				break;
		}
	}

	@Override
	public String createState() {
		if (progress) {
			return "Deleting...";
		}
		return failure != null ? "The account could not be deleted" : "";
	}
}
