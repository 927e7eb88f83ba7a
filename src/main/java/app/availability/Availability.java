/*
 * An immutable availability entry for one service class: the text shown for it and its route
 * geometry.
 */
package app.availability;

/** A service class's availability on the route: its label and detail, and the route drawn for it. */
public class Availability {
	public final String label;
	public final String detail;
	public final model.RouteData polyline;

	public Availability(String label, String detail, model.RouteData polyline) {
		this.label = label;
		this.detail = detail;
		this.polyline = polyline;
	}
}
