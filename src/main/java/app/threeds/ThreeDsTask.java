/*
 * Holds the 3-D Secure screen's State, applies commands to it and renders after each one. The
 * constructor picks the view-model owner from the init data and creates the state once;
 * createState hands back the same object on later calls.
 */
package app.threeds;

import app.actor.ActorTask;
import app.ui.command.ThreeDsCommand;
import app.ui.event.ThreeDsEvent;

/**
 * The task of its screen, built with the screen's init data: the 3-D Secure screen's view half.
 * It keeps the bank page to show, whether the back button shows and whether the cancel question
 * is asked; its view (ThreeDsWebView) reports back (EXIT), the end of the bank's check
 * (CARD_3DS_FINISHED) and a confirmed cancel (CANCEL_3DS).
 */
public class ThreeDsTask extends app.presenters.BasePresenter<ThreeDsCommand, ThreeDsEvent, ThreeDsTask.State>
		implements ActorTask<ThreeDsView, ThreeDsCommand, ThreeDsEvent> {
	public final app.actor.ActorInitData data;
	public final app.screens.ThreeDsPresenter screen;

	public ThreeDsTask(app.actor.ActorInitData data, app.screens.ThreeDsPresenter screen) {
		// The owner is taken only when the init data carries an AppComponent; otherwise the base
		// presenter gets null.
		super(data != null && data.data instanceof app.di.AppComponent ? ((app.di.AppComponent) data.data).host.viewModelOwner() : null);
		this.data = data;
		this.screen = screen;
		// createState returns the existing state if one is set, so a fresh State is made once per
		// task.
		state = createState();
	}

	@Override
	public void onCommand(ThreeDsCommand command) {
		switch (command.type) {
			case OPEN_URL:
				state.url = (String) command.payload;
				break;
			case SHOW_CANCEL_3DS_DIALOG:
				// The back button's state is left as it is while the question shows.
				state.askCancel = true;
				break;
			case SHOW_BACK_BUTTON:
				state.askCancel = false;
				// Only Boolean.TRUE shows the button; null or any other payload hides it.
				state.backVisible = Boolean.TRUE.equals(command.payload);
				break;
		}
		// Runs for every command, including types the switch does not handle.
		render();
	}

	@Override
	public State createState() {
		return state != null ? state : new State();
	}

	public static class State {
		public String url;
		public boolean backVisible = true;
		public boolean askCancel;
	}
}
