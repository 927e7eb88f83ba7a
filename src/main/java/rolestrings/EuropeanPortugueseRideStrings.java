/*
 * Passes a fixed variant of 0 to RoleStrings and adds nothing else.
 */
package rolestrings;

public class EuropeanPortugueseRideStrings extends RoleStrings {
	public EuropeanPortugueseRideStrings() {
		super(0);
	}
}
