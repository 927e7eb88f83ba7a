/*
 * A stateless singleton that builds a TimePickerAction from a kind and any payload. The kind's
 * type is checked at compile time, so no cast is needed.
 */
package app.mapping.timepicker;

import app.actions.TimePickerAction;

import java.util.function.BiFunction;

/** Builds the time picker's messages from (kind, payload). */
public final class TimePickerActionMapper implements BiFunction<TimePickerAction.Type, Object, TimePickerAction> {
	public static final TimePickerActionMapper INSTANCE = new TimePickerActionMapper();

	@Override
	public TimePickerAction apply(TimePickerAction.Type type, Object payload) {
		return new TimePickerAction(type, payload);
	}
}
