/*
 * Wraps an optional route slot: a waypoint paired with its field settings, or EMPTY with a null
 * slot. A null waypoint means there is no slot, so readers must test it before reading value or
 * settings.
 */
package model;

import fields.FieldVisibility;

import waypoints.Waypoint;

/**
 * The state of a route slot: its point and the settings of its field (whether it must be filled).
 * EMPTY when there is no slot.
 */
public class WaypointState {
	/**
	 * Shared instance for the no-slot case; its waypoint is null.
	 */
	public static final WaypointState EMPTY = new WaypointState(null);
	public final Slot waypoint;

	public WaypointState(Slot waypoint) {
		this.waypoint = waypoint;
	}

	public static class Slot {
		public final Waypoint value;
		public final Settings settings;

		public Slot(Waypoint value, Settings settings) {
			this.value = value;
			this.settings = settings;
		}
	}

	public static class Settings {
		public final FieldVisibility requirement;

		public Settings(FieldVisibility requirement) {
			this.requirement = requirement;
		}
	}
}
