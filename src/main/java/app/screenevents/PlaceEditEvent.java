/*
 * A UiEvent whose payload is also kept in value, the name the screen reads.
 */
package app.screenevents;

/**
 * What the saved-place form reports to its screen (app.checkout.DestinationPresenter), by the
 * ordinal of its type: the close, address, save and delete buttons, and the entrance and name
 * inputs (value: the text).
 */
public class PlaceEditEvent extends events.UiEvent<PlaceEditEvent.Type> {
	/**
	 * Receivers go by ordinal, so reordering or inserting constants changes what each event means
	 * to them.
	 */
	public enum Type {
		EXIT,
		EDIT_ADDRESS,
		SAVE,
		DELETE,
		CHANGE_ENTRANCE,
		CHANGE_NAME
	}

	/** The payload under the name the screen reads. */
	public final Object value;

	public PlaceEditEvent(Type type, Object payload) {
		super(type, payload);
		this.value = payload;
	}
}
