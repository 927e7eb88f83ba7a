/*
 * RoleStrings subclass that stores whatever variant index its caller passes, unchecked.
 */
package rolestrings;

public class ThaiTechnicianCourierStrings extends RoleStrings {
	public ThaiTechnicianCourierStrings(int variant) {
		super(variant);
	}
}
