/*
 * Pairs a place id with the priority that the reorder request sends for it.
 */
package app.sorting;

/**
 * The priority (1..n) a saved place gets.
 */
public class PlacePosition {
	public final Integer placeId;
	public final int priority;

	public PlacePosition(Integer placeId, int priority) {
		this.placeId = placeId;
		this.priority = priority;
	}
}
