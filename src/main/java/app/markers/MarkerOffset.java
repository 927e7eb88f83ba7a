/*
 * Holds a fixed x and y pixel offset.
 */
package app.markers;

/** Where a point's pin sits relative to the map's centre, in pixels. */
public class MarkerOffset {
	public final int x;
	public final int y;

	public MarkerOffset(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
