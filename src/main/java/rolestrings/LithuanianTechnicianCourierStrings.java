/*
 * RoleStrings subclass that stores whatever variant index its caller passes, unchecked.
 */
package rolestrings;

public class LithuanianTechnicianCourierStrings extends RoleStrings {
	public LithuanianTechnicianCourierStrings(int variant) {
		super(variant);
	}
}
