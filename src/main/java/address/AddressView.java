/*
 * Keeps the address screen's displayed values by applying each incoming AddressCommand to one
 * mutable State, and hands that same State out as the presenter's state. A change made by
 * onCommand is therefore seen by anyone already holding it.
 */
package address;

import actions.AddressAction;

import app.presenters.BasePresenter;

import commands.AddressCommand;

import java.util.ArrayList;
import java.util.List;

import ui.ViewModelOwner;

/** The view half of the address screen: the typed text, the progress and the suggestions. */
public class AddressView extends BasePresenter<AddressCommand, AddressAction, AddressView.State> {
	/** What the view shows. */
	public static class State {
		public boolean progress;
		public List<?> hints = new ArrayList<>();
		/** The address the screen opens with (null: none). */
		public Object value;
	}

	public final State current = new State();

	public AddressView(screen.ViewContext context) {
		super((ViewModelOwner) context);
	}

	@Override
	public void onCommand(AddressCommand command) {
		// The type and the payload are cast per case, so a payload of the wrong class throws
		// ClassCastException, and a null payload under SHOW_PROGRESS throws NullPointerException
		// on unboxing.
		switch ((AddressCommand.Type) command.type) {
			case SHOW_PROGRESS:
				current.progress = (Boolean) command.payload;
				break;
			case SHOW_HINTS:
				current.hints = (List<?>) command.payload;
				break;
			case SET_ADDRESS_VALUE:
				current.value = command.payload;
				break;
			default:
				break;
		}
	}

	@Override
	public State createState() {
		// Returns the shared instance rather than a fresh one, so every call yields the same
		// object.
		return current;
	}
}
