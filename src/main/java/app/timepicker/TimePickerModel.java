/*
 * Holds one State object that commands change in place and that createState always returns, so the
 * view sees every change through the same reference. The constructor registers TimePickerView as
 * the owner's view factory for this class, unless one is already registered.
 */
package app.timepicker;

import app.actions.TimePickerAction;
import app.events.TimePickerEvent;
import app.presenters.BasePresenter;

import ui.ViewModelOwner;

/** The view half of the preorder time picker: the time, its bounds, the toggles and the hint. */
public class TimePickerModel extends BasePresenter<TimePickerAction, TimePickerEvent, TimePickerModel.State> {
	public final State current = new State();

	public TimePickerModel(ViewModelOwner owner) {
		super(owner);
		// A null owner skips registration, and the check keeps an existing factory.
		if (owner != null && !owner.factories.containsKey(TimePickerModel.class)) {
			owner.register(TimePickerModel.class, TimePickerView::new);
		}
	}

	@Override
	public void onCommand(TimePickerAction command) {
		// Payload casts assume matching types. A null payload for SET_TIME, ENABLE_BOOK or
		// ENABLE_RESET throws NullPointerException when unboxed.
		switch ((TimePickerAction.Type) command.type) {
			case SET_TIME:
				current.time = (Long) command.payload;
				break;
			case SET_TIME_BOUNDS:
				current.bounds = (TimePickerAction.TimeRange) command.payload;
				break;
			case ENABLE_BOOK:
				current.bookEnabled = (Boolean) command.payload;
				break;
			case ENABLE_RESET:
				current.resetEnabled = (Boolean) command.payload;
				break;
			case SET_LOCAL_TIME_HINT:
				current.hint = (String) command.payload;
				break;
		}
	}

	@Override
	public State createState() {
		// The same object every time, so a new render sees all earlier commands.
		return current;
	}

	/** What the view shows. */
	public static class State {
		public long time;
		public TimePickerAction.TimeRange bounds;
		public boolean bookEnabled;
		public boolean resetEnabled;
		public String hint;
	}
}
