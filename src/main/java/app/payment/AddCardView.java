/*
 * Keeps the add-card screen's display state between AddCardPresenter's commands and renders.
 * onCommand stores each command's payload in a field, and createState packs the fields into a
 * State for AddCardAndroidView.render. Only SCAN_CARD acts at once, by starting the scanner on the
 * current Activity.
 */
package app.payment;

import android.app.Activity;
import android.content.Context;

import cardui.AddCardCommand;

import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import ui.ViewModelOwner;

/**
 * The view half of the add-card screen: keeps what the screen dispatched for the Android view
 * (AddCardAndroidView) and runs the card scanner when the screen asks for it.
 */
public class AddCardView extends app.presenters.BasePresenter<AddCardCommand, AddCardEvent, AddCardView.State> {
	public final Supplier scanner;
	public boolean progress;
	public boolean scanVisible;
	public Integer errorText;
	public List infos = Collections.emptyList();
	public String[] filled;

	public AddCardView(ViewModelOwner owner, Supplier scanner) {
		super(owner);
		this.scanner = scanner;
	}

	@Override
	public void onCommand(AddCardCommand command) {
		switch ((AddCardCommand.Type) command.type) {
			case SCAN_CARD:
				// The container's context is preferred; if it is not an Activity, the scan request
				// is dropped with no feedback.
				Context context = owner.container != null ? owner.container.getContext() : owner.context;
				if (context instanceof Activity) ((CardScanner) scanner.get()).scan((Activity) context);
				break;
			case SHOW_PERMISSION_REQUIRED:
				// The camera-refused message shares errorText, so it replaces any earlier error
				// until the next SHOW_ERROR.
				errorText = com.multibrains.taxi.passenger.traevaldivia.R.string.add_card_camera_needed;
				break;
			case SHOW_SCAN_BUTTON:
				scanVisible = (Boolean) command.payload;
				break;
			case SHOW_PROGRESS:
				progress = (Boolean) command.payload;
				break;
			case SHOW_CARD_INFOS:
				infos = (List) command.payload;
				break;
			case FILL_CARD:
				filled = (String[]) command.payload;
				break;
			case SHOW_ERROR:
				errorText = (Integer) command.payload;
				break;
		}
	}

	@Override
	public State createState() {
		// Saving is possible only once at least one card info has arrived. filled is cleared right
		// after it is read, so scanned values enter the form once and later renders keep the
		// user's edits.
		State state = new State(progress, scanVisible, errorText, !infos.isEmpty(), filled);
		filled = null;
		return state;
	}

	public static class State {
		public final boolean progress;
		public final boolean scanVisible;
		public final Integer errorText;
		public final boolean canSave;
		/** {number, expiry, holder} to put into the form once; null otherwise. */
		public final String[] fill;

		public State(boolean progress, boolean scanVisible, Integer errorText, boolean canSave, String[] fill) {
			this.progress = progress;
			this.scanVisible = scanVisible;
			this.errorText = errorText;
			this.canSave = canSave;
			this.fill = fill;
		}
	}
}
