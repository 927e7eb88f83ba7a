/*
 * Passes the caller's variant straight to RoleStrings and adds nothing else.
 */
package rolestrings;

public class ArabicTechnicianCourierStrings extends RoleStrings {
	public ArabicTechnicianCourierStrings(int variant) {
		super(variant);
	}
}
