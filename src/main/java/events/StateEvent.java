/*
 * Route field view commands. The enum names what to show, the payload carries it, and ButtonState
 * describes a field's button.
 */
package events;

/**
 * What the route fields tell their view: a field's value or editing value (a Waypoint), its
 * buttons (ButtonState), the toolbar action, service availability, hints and progress.
 */
public class StateEvent extends actions.ViewCommand {
	public StateEvent(Type type, Object payload) {
		super(type, payload);
	}

	public enum Type {
		SET_PICKUP_VALUE,
		SET_DESTINATION_VALUE,
		SET_PICKUP_EDIT_VALUE,
		SET_DESTINATION_EDIT_VALUE,
		SET_PICKUP_STATE,
		SET_DESTINATION_STATE,
		SHOW_TOOLBAR_ACTION,
		SHOW_SERVICE_AVAILABILITY,
		SHOW_HINTS,
		SHOW_PROGRESS
	}

	/** A field's button: shown, and enabled. */
	public static class ButtonState {
		public final boolean visible;
		public final boolean enabled;

		public ButtonState(boolean visible, boolean enabled) {
			this.visible = visible;
			this.enabled = enabled;
		}

		@Override
		public boolean equals(Object o) {
			// Compares both flags by value, so a new equal state can be matched against an old
			// one.
			return o instanceof ButtonState && ((ButtonState) o).visible == visible && ((ButtonState) o).enabled == enabled;
		}

		@Override
		public int hashCode() {
			// Packs the two flags into 0..3, with visible adding 2 and enabled adding 1. Example:
			// visible and disabled gives 2, and equal states always share a hash.
			return (visible ? 2 : 0) + (enabled ? 1 : 0);
		}
	}
}
