package app.ui.messages;

/** What the saved places screen tells its view. */
public class PlacesMessage extends ui.ViewCommand {
	public enum Type {
		SHOW_PLACES
	}

	public PlacesMessage(Type type, Object payload) {
		super(type, payload);
	}
}
