/*
 * Pairs an area id with its outline, held as a list of ProfileKey points.
 */
package model;

import java.util.List;

/** A door-to-door service area: its id and outline. */
public class Area {
	public final String id;
	public final List<ProfileKey> outline;

	public Area(String id, List<ProfileKey> outline) {
		this.id = id;
		this.outline = outline;
	}
}
