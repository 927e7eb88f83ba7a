/*
 * Casts the given store to TripStore at construction, so a wrong type fails right there.
 */
package app.trips.data;

/** Holds the trip store a sync source follows (kind 0: the active trips). */
public class ConfigHolder {
	public final TripStore store;
	public final int kind;

	public ConfigHolder(Object store, int kind) {
		this.store = (TripStore) store;
		this.kind = kind;
	}
}
