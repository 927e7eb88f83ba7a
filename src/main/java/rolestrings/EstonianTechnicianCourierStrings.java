/*
 * Passes the caller's variant straight to RoleStrings and adds nothing else.
 */
package rolestrings;

public class EstonianTechnicianCourierStrings extends RoleStrings {
	public EstonianTechnicianCourierStrings(int variant) {
		super(variant);
	}
}
