/*
 * Immutable nearby place: an id to look up its details, a display name and its coordinates.
 */
package model;

/**
 * A nearby place: its id (for its details), its name and its point.
 */
public class Reading {
	public final String id;
	public final String name;
	public final ProfileKey point;

	public Reading(String id, String name, ProfileKey point) {
		this.id = id;
		this.name = name;
		this.point = point;
	}
}
