/*
 * Passes the caller's variant straight to RoleStrings and adds nothing else.
 */
package rolestrings;

public class DutchTechnicianCourierStrings extends RoleStrings {
	public DutchTechnicianCourierStrings(int variant) {
		super(variant);
	}
}
