/*
 * Passes the caller's variant straight to RoleStrings and adds nothing else.
 */
package rolestrings;

public class GeorgianTechnicianCourierStrings extends RoleStrings {
	public GeorgianTechnicianCourierStrings(int variant) {
		super(variant);
	}
}
