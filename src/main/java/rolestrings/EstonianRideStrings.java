/*
 * Passes a fixed variant of 0 to RoleStrings and adds nothing else.
 */
package rolestrings;

public class EstonianRideStrings extends RoleStrings {
	public EstonianRideStrings() {
		super(0);
	}
}
