/*
 * RoleStrings subclass that stores whatever variant index its caller passes, unchecked.
 */
package rolestrings;

public class VietnameseTechnicianCourierStrings extends RoleStrings {
	public VietnameseTechnicianCourierStrings(int variant) {
		super(variant);
	}
}
