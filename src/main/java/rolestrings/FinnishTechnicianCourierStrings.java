/*
 * Passes the caller's variant straight to RoleStrings and adds nothing else.
 */
package rolestrings;

public class FinnishTechnicianCourierStrings extends RoleStrings {
	public FinnishTechnicianCourierStrings(int variant) {
		super(variant);
	}
}
