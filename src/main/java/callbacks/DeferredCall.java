/*
 * Serves two uses from one holder: get returns the stored value unchanged, while accept dials only
 * when the value is a TripSelectionCommand with a String payload.
 */
package callbacks;

import commands.TripSelectionCommand;

import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Holds a value for later: as a Supplier it gives it (a list row's click value); as a Consumer of
 * the navigator it carries out a call command (dials the command's phone).
 */
public final class DeferredCall implements Consumer<Object>, Supplier<Object> {
	public final Object value;

	public DeferredCall(Object value) {
		this.value = value;
	}

	@Override
	public Object get() {
		return value;
	}

	@Override
	public void accept(Object navigator) {
		// Any other value or payload, for example a command with a null payload, makes accept do
		// nothing.
		if (value instanceof TripSelectionCommand && ((TripSelectionCommand) value).payload instanceof String) {
			((app.navigation.Navigator) navigator).dial((String) ((TripSelectionCommand) value).payload);
		}
	}
}
