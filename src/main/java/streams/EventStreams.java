/*
 * Offers a builder that binds raw click streams, or a field's changes, to an event type through
 * the inherited bind.
 */
package streams;

import binding.EventBuilder;

import field.Field;

/**
 * A view presenter's events: Builder turns each field's clicks or changes into events of one type.
 */
public final class EventStreams {

	public static class Builder<E> extends EventBuilder<E> {
		public Builder(Object factory) {
			super(factory);
		}

		public void addClicks(io.reactivex.Observable clicks, Object type) {
			bind(clicks, type);
		}

		public void addChanges(Field field, Object type) {
			// Reads field.changes() once, when called, so the field must not be null.
			bind(field.changes(), type);
		}
	}

	private EventStreams() {
	}
}
