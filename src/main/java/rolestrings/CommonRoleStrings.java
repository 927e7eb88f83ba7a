/*
 * Passes the caller's variant straight to RoleStrings and adds nothing else.
 */
package rolestrings;

public class CommonRoleStrings extends RoleStrings {
	public CommonRoleStrings(int variant) {
		super(variant);
	}
}
