/*
 * Pairs a display name with its coordinates; both are fixed at construction.
 */
package model;

/** A named point of a service area (a door-to-door pickup point). */
public class PointOfInterest {
	public final String name;
	public final ProfileKey position;

	public PointOfInterest(String name, ProfileKey position) {
		this.name = name;
		this.position = position;
	}
}
