/*
 * An event of the events.UiEvent kind whose only type is HIDE_PROGRESS.
 */
package app.screens;

/** A screen's own progress event. */
public class UiEvent extends events.UiEvent<UiEvent.Type> {
	public enum Type {
		HIDE_PROGRESS
	}

	public UiEvent(Type type) {
		super(type);
	}
}
