/*
 * Starts hidden, becomes visible on every post and hidden on clear. Sticky posts also pile up in
 * posted until clear empties it.
 */
package gc;

import binding.Model;

import field.Field;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * A field that shows what was posted to it (an indicator such as "please wait") until it is
 * cleared. Sticky posts are kept until clear(); the field is visible while any post is held.
 */
public class Relay<T> extends Field {
	public final List<Object> posted = new ArrayList<>();

	public Relay(Model model, Function<T, ?> accessor) {
		super(model, accessor);
		setVisible(false);
	}

	public void post(Object action, boolean sticky) {
		if (sticky) {
			posted.add(action);
		}
		// A Supplier becomes the source of the value rather than the value itself.
		if (action instanceof Supplier) {
			value.setSupplier((Supplier) action);
		} else {
			value.set(action);
		}
		// Shown on every post, sticky or not.
		setVisible(true);
	}

	public void clear() {
		posted.clear();
		value.set(null);
		setVisible(false);
	}
}
