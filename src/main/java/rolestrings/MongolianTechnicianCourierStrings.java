/*
 * RoleStrings subclass that stores whatever variant index its caller passes, unchecked.
 */
package rolestrings;

public class MongolianTechnicianCourierStrings extends RoleStrings {
	public MongolianTechnicianCourierStrings(int variant) {
		super(variant);
	}
}
