/*
 * Passes the caller's variant straight to RoleStrings and adds nothing else.
 */
package rolestrings;

public class DanishTechnicianCourierStrings extends RoleStrings {
	public DanishTechnicianCourierStrings(int variant) {
		super(variant);
	}
}
