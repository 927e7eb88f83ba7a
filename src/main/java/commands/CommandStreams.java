/*
 * Each builder method binds a source to an event type through EventBuilder.bind and returns the
 * builder, so calls can chain; addInput binds the field's change stream.
 */
package commands;

import binding.EventBuilder;

import field.Field;

import io.reactivex.Observable;

/** The events of a form presenter (buildCommands): clicks and inputs of its fields, each as one type. */
public final class CommandStreams {
	public static class Builder<E> extends EventBuilder<E> {
		public Builder(Object factory) {
			super(factory);
		}

		public Builder<E> addClicks(Observable<?> clicks, Object type) {
			bind(clicks, type);
			return this;
		}

		/** The texts the user enters in the field. */
		public Builder<E> addInput(Field field, Object type) {
			bind(field.changes(), type);
			return this;
		}
	}

	private CommandStreams() {
	}
}
