/*
 * A plain holder of a type and an untyped payload. Kind only requires ordinal(), so an enum can
 * implement it, and the payload's type depends on that ordinal.
 */
package commands;

/** What the trip list screen tells its view (app.commands.TripListCommand); the view switches on the type's ordinal. */
public class TripSelectionCommand implements host.Command {
	public final Kind type;
	public final Object payload;

	public TripSelectionCommand(Kind type, Object payload) {
		this.type = type;
		this.payload = payload;
	}

	/** 0 loading (Boolean), 1 the sections (a list of header and rows pairs), 2 call (the phone). */
	public interface Kind {
		int ordinal();
	}
}
