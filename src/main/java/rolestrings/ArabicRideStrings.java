/*
 * Passes a fixed variant of 0 to RoleStrings and adds nothing else.
 */
package rolestrings;

public class ArabicRideStrings extends RoleStrings {
	public ArabicRideStrings() {
		super(0);
	}
}
