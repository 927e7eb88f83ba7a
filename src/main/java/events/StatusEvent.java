/*
 * Status screen view event whose only type is EXIT, with no payload.
 */
package events;

/**
 * What the status screen's view reports.
 */
public class StatusEvent extends UiEvent<StatusEvent.Type> {
	public StatusEvent(Type type) {
		super(type);
	}

	public enum Type {
		EXIT
	}
}
