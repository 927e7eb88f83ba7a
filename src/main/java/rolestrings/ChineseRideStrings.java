/*
 * Passes a fixed variant of 0 to RoleStrings and adds nothing else.
 */
package rolestrings;

public class ChineseRideStrings extends RoleStrings {
	public ChineseRideStrings() {
		super(0);
	}
}
