/*
 * Passes a fixed variant of 0 to RoleStrings and adds nothing else.
 */
package rolestrings;

public class GeorgianRideStrings extends RoleStrings {
	public GeorgianRideStrings() {
		super(0);
	}
}
