/*
 * Passes the caller's variant straight to RoleStrings and adds nothing else.
 */
package rolestrings;

public class EnglishTechnicianCourierStrings extends RoleStrings {
	public EnglishTechnicianCourierStrings(int variant) {
		super(variant);
	}
}
