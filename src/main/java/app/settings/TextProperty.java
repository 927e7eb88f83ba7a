/*
 * Shows a Boolean value as On or Off and any other value through Property's text, and turns raw
 * input into Optional values.
 */
package app.settings;

import binding.Model;

import events.PaymentResultEvent;

import io.reactivex.Observable;

import java.util.Optional;
import java.util.function.Function;

/**
 * A value the user sets: events give the new value as an Optional (a typed text, or for a switch
 * pressed, its boolean value turned over).
 */
public class TextProperty extends Property {
	public TextProperty(Model model, Function accessor) {
		super(model, accessor);
	}

	/** A switch shows On or Off. */
	@Override
	public CharSequence text() {
		return value.get() instanceof Boolean ? ((Boolean) value.get() ? "On" : "Off") : super.text();
	}

	@Override
	public Observable<Object> events() {
		// The PaymentResultEvent.INSTANCE marker stands for a switch press: a current true gives
		// Optional.of(false), and false or null gives Optional.of(true). Other input is wrapped,
		// with null becoming Optional.empty().
		return input.map(v -> v == PaymentResultEvent.INSTANCE ? Optional.of(!Boolean.TRUE.equals(value.get())) : Optional.ofNullable(v));
	}
}
