/*
 * Builds view model fields whose event stream is fixed once, at construction. The outer class is
 * never instantiated.
 */
package viewmodel;

import binding.Model;

import field.Field;

import io.reactivex.Observable;

import java.util.function.Function;

/** The properties of view models: fields whose events are what the user does on their widget. */
public final class PropertyFactory {
	private PropertyFactory() {
	}

	/** A property: its value (text) and visibility; events are its widget's clicks. */
	public static class Property extends Field {
		public final Observable<Object> events;

		public Property(Model model, Function accessor) {
			super(model, accessor);
			// A subclass that overrides events() picks the stream, but its override runs before
			// that subclass's own field initializers.
			events = events();
		}

		public Observable<Object> events() {
			return clicks();
		}
	}
}
