/*
 * Holds the screen's mode, fixed at construction, for the dispatcher that maps confirm clicks.
 */
package confirm;

import pickup.StateEvent;

/** Maps a confirm click to the action of the screen's mode (DispatchFunction kind 28). */
public class ConfirmMapper {
	public final StateEvent.Mode mode;

	public ConfirmMapper(StateEvent.Mode mode) {
		this.mode = mode;
	}
}
