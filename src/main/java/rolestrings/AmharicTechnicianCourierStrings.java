/*
 * Passes the caller's variant straight to RoleStrings and adds nothing else.
 */
package rolestrings;

public class AmharicTechnicianCourierStrings extends RoleStrings {
	public AmharicTechnicianCourierStrings(int variant) {
		super(variant);
	}
}
