/*
 * Passes the caller's variant straight to RoleStrings and adds nothing else.
 */
package rolestrings;

public class GeneralRoleStrings extends RoleStrings {
	public GeneralRoleStrings(int variant) {
		super(variant);
	}
}
