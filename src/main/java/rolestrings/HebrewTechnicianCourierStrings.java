/*
 * RoleStrings subclass that stores whatever variant index its caller passes, unchecked.
 */
package rolestrings;

public class HebrewTechnicianCourierStrings extends RoleStrings {
	public HebrewTechnicianCourierStrings(int variant) {
		super(variant);
	}
}
