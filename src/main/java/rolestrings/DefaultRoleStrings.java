/*
 * Passes the caller's variant straight to RoleStrings and adds nothing else.
 */
package rolestrings;

public class DefaultRoleStrings extends RoleStrings {
	public DefaultRoleStrings(int variant) {
		super(variant);
	}
}
