/*
 * Passes the caller's variant straight to RoleStrings and adds nothing else.
 */
package rolestrings;

public class EuropeanPortugueseTechnicianCourierStrings extends RoleStrings {
	public EuropeanPortugueseTechnicianCourierStrings(int variant) {
		super(variant);
	}
}
