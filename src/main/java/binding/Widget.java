/*
 * Contract between a field and the view that draws it: show redraws from the field, and listen
 * hands user input back.
 */
package binding;

import java.util.function.Consumer;

/**
 * What a view contract's accessor returns for one field: a widget that shows the field's state and
 * hands back what the user does (a click as events.PaymentResultEvent.INSTANCE, a change as the new
 * value, a list row as its item). The nested kinds tell BoundView which Android view to build;
 * the widget interfaces the view contracts name extend one of them.
 */
public interface Widget {
	void show(field.Field field);

	/**
	 * Views that store the consumer keep only the latest one.
	 */
	void listen(Consumer<Object> input);

	interface Button extends Widget {
	}

	interface Text extends Widget {
	}

	interface Input extends Widget {
	}

	interface Items extends Widget {
	}

	interface Image extends Widget {
	}

	interface Progress extends Widget {
	}
}
