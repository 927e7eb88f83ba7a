/*
 * Passes the caller's variant straight to RoleStrings and adds nothing else.
 */
package rolestrings;

public class AlbanianTechnicianCourierStrings extends RoleStrings {
	public AlbanianTechnicianCourierStrings(int variant) {
		super(variant);
	}
}
