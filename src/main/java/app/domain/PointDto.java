/*
 * Wraps the geo service's place id for one place.
 */
package app.domain;

/** A place as the geo service refers to it: its place id. */
public class PointDto {
	public final String id;

	public PointDto(String id) {
		this.id = id;
	}
}
