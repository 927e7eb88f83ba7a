/*
 * Passes the caller's variant straight to RoleStrings and adds nothing else.
 */
package rolestrings;

public class FrenchTechnicianCourierStrings extends RoleStrings {
	public FrenchTechnicianCourierStrings(int variant) {
		super(variant);
	}
}
