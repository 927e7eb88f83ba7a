/*
 * Passes a fixed variant of 0 to RoleStrings and adds nothing else.
 */
package rolestrings;

public class DutchRideStrings extends RoleStrings {
	public DutchRideStrings() {
		super(0);
	}
}
