/*
 * Mutable holder of a profile's id string, null until set.
 */
package app.model;

/** The profile a catalogue item is offered to. */
public class ProfileKey {
	public String id;
}
