package app.ui.messages;

/** What the stops screen tells its view. */
public class StopsMessage extends ui.ViewCommand {
	public enum Type {
		SHOW_STOPS,
		ALLOW_ADD,
		NOTIFY_CANT_DELETE_POINT
	}

	public StopsMessage(Type type, Object payload) {
		super(type, payload);
	}

	public StopsMessage(Type type) {
		super(type, null);
	}
}
