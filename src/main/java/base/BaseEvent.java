package base;

/** An event of a screen's view (what a bound part hears). */
public class BaseEvent extends events.UiEvent<Object> {
	public BaseEvent(Object type, Object payload) {
		super(type, payload);
	}
}
