/*
 * A ui.ViewCommand for the saved places list; the type and payload pass unchanged to the parent
 * constructor.
 */
package app.ui.messages;

/** What the saved places screen tells its view. */
public class PlacesMessage extends ui.ViewCommand {
	public enum Type {
		SHOW_PLACES,
		/** The one-time swipe demo on the list (app.payment.UiCommand kind 10). */
		SHOW_PLACES_SWIPE_DEMO
	}

	public PlacesMessage(Type type, Object payload) {
		super(type, payload);
	}
}
