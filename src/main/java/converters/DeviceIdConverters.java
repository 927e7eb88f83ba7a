/*
 * A shared function that wraps each id in a ListState with a null second argument.
 */
package converters;

import java.util.function.Function;

import lists.ListState;

import model.DeviceId;

/** Converters from ids. */
public final class DeviceIdConverters {
	/** A listed id whose place is not known. */
	public static final Function<DeviceId, ListState> TO_LIST_STATE = id -> new ListState(id, null);

	private DeviceIdConverters() {
	}
}
