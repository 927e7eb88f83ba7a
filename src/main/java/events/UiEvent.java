/*
 * Base of the screens' typed events: an immutable type and payload, with the payload also exposed
 * as data.
 */
package events;

/**
 * An event sent from a screen: its type and an optional payload.
 */
public class UiEvent<T> implements app.mvp.Event {
	public final T type;
	public final Object payload;
	/** The payload under the name some screens read. */
	public final Object data;

	public UiEvent(T type) {
		this(type, null);
	}

	public UiEvent(T type, Object payload) {
		this.type = type;
		this.payload = payload;
		this.data = payload;
	}

	/** The payload as it may be logged. */
	public String getLoggableValue() {
		// A null payload stays null rather than becoming the text "null"; any other payload is
		// logged through its toString.
		return payload == null ? null : payload.toString();
	}
}
