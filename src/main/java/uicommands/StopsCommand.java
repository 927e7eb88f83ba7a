/*
 * Stops screen command with one kind and no payload.
 */
package uicommands;

/** The stops screen's command that the swipe demo is due (app.payment.UiCommand kind 9). */
public class StopsCommand extends ui.ViewCommand {
	public enum Type {
		SHOW_STOPS_SWIPE_DEMO
	}

	public StopsCommand(Type type) {
		// The payload is always null, so toString prints SHOW_STOPS_SWIPE_DEMO(null).
		super(type, null);
	}
}
