/*
 * Provides a builder that turns field clicks and text changes into typed events through
 * EventBuilder's bind.
 */
package events;

import controls.TextField;

import io.reactivex.Observable;

/** The events of a view presenter built from its fields. */
public final class EventStream {
	private EventStream() {
	}

	public static class Builder<E> extends binding.EventBuilder<E> {
		public Builder(Object factory) {
			super(factory);
		}

		/**
		 * Hands the click stream and the type to bind unchanged.
		 */
		public void addClicks(Observable clicks, Object type) {
			bind(clicks, type);
		}

		/** Each text typed into the field becomes an event of the type with the text as payload. */
		public void addTextChanges(TextField field, Object type) {
			// The field's changes stream leaves out the click signal, so clicks never appear as
			// text.
			bind(field.changes(), type);
		}
	}
}
