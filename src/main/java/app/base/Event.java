/*
 * A UiEvent with a type and a payload, used by the address screen's view.
 */
package app.base;

/** A view event of the address screen: its type and payload (data, e.g. a picked row's index). */
public class Event<T> extends events.UiEvent<T> {
	public Event(T type, Object payload) {
		super(type, payload);
	}
}
