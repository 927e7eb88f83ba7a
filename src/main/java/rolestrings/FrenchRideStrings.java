/*
 * Passes a fixed variant of 0 to RoleStrings and adds nothing else.
 */
package rolestrings;

public class FrenchRideStrings extends RoleStrings {
	public FrenchRideStrings() {
		super(0);
	}
}
