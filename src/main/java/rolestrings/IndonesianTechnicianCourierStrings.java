/*
 * RoleStrings subclass that stores whatever variant index its caller passes, unchecked.
 */
package rolestrings;

public class IndonesianTechnicianCourierStrings extends RoleStrings {
	public IndonesianTechnicianCourierStrings(int variant) {
		super(variant);
	}
}
