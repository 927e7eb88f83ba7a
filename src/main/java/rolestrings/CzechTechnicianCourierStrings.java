/*
 * Passes the caller's variant straight to RoleStrings and adds nothing else.
 */
package rolestrings;

public class CzechTechnicianCourierStrings extends RoleStrings {
	public CzechTechnicianCourierStrings(int variant) {
		super(variant);
	}
}
