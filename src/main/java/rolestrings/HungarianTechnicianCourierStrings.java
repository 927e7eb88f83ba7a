/*
 * RoleStrings subclass that stores whatever variant index its caller passes, unchecked.
 */
package rolestrings;

public class HungarianTechnicianCourierStrings extends RoleStrings {
	public HungarianTechnicianCourierStrings(int variant) {
		super(variant);
	}
}
