/*
 * Passes a fixed variant of 0 to RoleStrings and adds nothing else.
 */
package rolestrings;

public class CzechRideStrings extends RoleStrings {
	public CzechRideStrings() {
		super(0);
	}
}
