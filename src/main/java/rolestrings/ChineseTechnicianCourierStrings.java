/*
 * Passes the caller's variant straight to RoleStrings and adds nothing else.
 */
package rolestrings;

public class ChineseTechnicianCourierStrings extends RoleStrings {
	public ChineseTechnicianCourierStrings(int variant) {
		super(variant);
	}
}
