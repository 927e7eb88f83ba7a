/*
 * RoleStrings subclass that stores whatever variant index its caller passes, unchecked.
 */
package rolestrings;

public class RomanianTechnicianCourierStrings extends RoleStrings {
	public RomanianTechnicianCourierStrings(int variant) {
		super(variant);
	}
}
