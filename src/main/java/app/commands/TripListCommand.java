/*
 * Holds the commands the trip list screen sends its view, reusing commands.TripSelectionCommand's
 * type-and-payload form with its own Type values.
 */
package app.commands;

/** What the trip list screen (app.checkout.TripListPresenter) tells its view. */
public class TripListCommand extends commands.TripSelectionCommand {
	public TripListCommand(Type type, Object payload) {
		super(type, payload);
	}

	/** The ordinals app.ixvofen.TripSelectionPresenter switches on. */
	public enum Type implements Kind {
		SHOW_PROGRESS,
		SHOW_TRIPS,
		CALL
	}
}
