/*
 * Passes the caller's variant straight to RoleStrings and adds nothing else.
 */
package rolestrings;

public class CroatianTechnicianCourierStrings extends RoleStrings {
	public CroatianTechnicianCourierStrings(int variant) {
		super(variant);
	}
}
