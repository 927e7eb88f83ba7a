/*
 * Builds the presenter and the update runner in bindData. On start it pushes the update texts, the
 * operations and the check visibility to the view, then runs the update. Each outcome lands in
 * onUpdated and each user event in handleEvent; both set result before close, so the screen ends
 * with that value. The dismissible flag, fixed in the constructor, gates every way out except a
 * finished, started or store-opened update and a chosen operation. bindData must run before
 * onStart, since onStart reads uiContext and updater.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;

import app.data.Data;
import app.di.AppComponent;
import app.framework.Factory;
import app.mvp.Event;
import app.orders.PresentedScreen;
import app.state.ScreenAction;
import app.state.ScreenState;
import app.ui.event.UpdateEvent;
import app.update.AppUpdater;

import java.util.List;

import options.ToggleOption;

import settingsflow.SettingsActionEvent;

import updates.UpdateType;

/**
 * The update / operations screen: shows the update's texts and the operations offered, and runs
 * the in-app update (app.update.AppUpdater over Play's update flow) when it starts. A required
 * update can't be left by back or EXIT. The result is the update's outcome (AppUpdater.UpdateStatus)
 * or the operation the user chose (options.ToggleOption).
 */
public class UpdateScreen extends PresentedScreen<SettingsPresenter> {
	/** The user's choice to be told of updates (the screen's switch), in the settings. */
	public static final String KEY_SHOW_APP_UPDATE = "key_show_app_update";

	public final UpdateType type;
	public final String storeUrl;
	public final List<ToggleOption> operations;
	/**
	 * Set by bindData; null until then.
	 */
	public AppUpdater updater;
	public Context uiContext;

	public UpdateScreen(Factory<ScreenState, ScreenAction> factory, UpdateType type, String storeUrl, List<ToggleOption> operations) {
		super(factory);
		this.type = type;
		this.storeUrl = storeUrl;
		this.operations = operations;
		// A REQUIRED update makes the screen non-dismissible; any other type keeps it dismissible.
		dismissible = type != UpdateType.REQUIRED;
		// Every event the screen dispatches is a SettingsActionEvent; a kind that is not a
		// SettingsActionEvent.Type makes the cast throw.
		messageFactory = (kind, payload) -> new SettingsActionEvent((SettingsActionEvent.Type) kind, payload);
	}

	@Override
	public void bindData(Data data) {
		AppComponent component = (AppComponent) data;
		presenter = new SettingsPresenter(component.host.viewModelOwner());
		Context ctx = component.screenHost.getActivity();
		uiContext = ctx;
		// The update flow gets null instead of an activity when the screen host's context is not
		// an Activity.
		Activity activity = ctx instanceof Activity ? (Activity) ctx : null;
		// The flow is handed to the updater as a supplier rather than built here.
		updater = new AppUpdater(() -> new platform.UpdateFlow(activity, component.appUpdateManagers.apply(ctx)));
	}

	@Override
	public void onStart() {
		super.onStart();
		dispatch(messageFactory.apply(SettingsActionEvent.Type.SHOW_UPDATE_INFO, new SettingsActionEvent.Payload(type, null, null)));
		dispatch(messageFactory.apply(SettingsActionEvent.Type.SET_OPERATIONS, operations));
		// The update-check switch is hidden for a required update.
		dispatch(messageFactory.apply(SettingsActionEvent.Type.SET_UPDATE_CHECK_VISIBLE, type != UpdateType.REQUIRED));
		((SettingsViewModel) presenter.viewModel).firstToggle.value.set(uiContext.getString(com.multibrains.taxi.passenger.traevaldivia.R.string.settings_close));
		// Runs on every start, so a screen that is started again asks for the update again.
		runUpdate();
	}

	/** Runs Play's update flow (the settings screen, app.screens.SettingsScreen, shows the switch instead). */
	public void runUpdate() {
		// Play answers on the main thread.
		disposables.add(updater.runUpdate(type, storeUrl)
				.subscribe(this::onUpdated, error -> onUpdated(AppUpdater.UpdateStatus.FAILED)));
	}

	/** The update's outcome: the screen closes once the app is updated or being updated. */
	public void onUpdated(AppUpdater.UpdateStatus status) {
		// result is set before any close, so a closing screen reports the status, and a screen
		// that stays open still holds the last status.
		result = status;
		switch (status) {
			case UPDATED:
			case UPDATING:
			case OPENED_STORE:
				close();
				break;
			// A user who cancels a required update stays on the screen and sees no message.
			case USER_CANCELLED:
				if (dismissible) {
					close();
				}
				break;
			// FAILED and any other status show the failure text and keep the screen open.
			default:
				dispatch(messageFactory.apply(SettingsActionEvent.Type.SET_MESSAGE, uiContext.getString(com.multibrains.taxi.passenger.traevaldivia.R.string.update_failed)));
				break;
		}
	}

	@Override
	public void handleEvent(Event event) {
		// The cast assumes only UpdateEvent reaches this screen; any other Event type throws
		// ClassCastException.
		UpdateEvent e = (UpdateEvent) event;
		switch ((UpdateEvent.Type) e.type) {
			case EXIT:
				if (dismissible) {
					close();
				}
				break;
			case PROCESS_CHOSEN_OPERATION:
				// A choice with no payload is ignored and the screen stays open.
				if (e.payload != null) {
					result = e.payload;
					close();
				}
				break;
			case AVAILABLE_SHOW_APP_UPDATE:
				// The payload is stored as its text: true becomes "true", and null becomes "null".
				context.settings.put(KEY_SHOW_APP_UPDATE, String.valueOf(e.payload));
				break;
		}
	}
}
