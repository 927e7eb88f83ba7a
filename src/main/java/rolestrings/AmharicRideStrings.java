/*
 * Passes a fixed variant of 0 to RoleStrings and adds nothing else.
 */
package rolestrings;

public class AmharicRideStrings extends RoleStrings {
	public AmharicRideStrings() {
		super(0);
	}
}
