/*
 * RoleStrings subclass that stores whatever variant index its caller passes, unchecked.
 */
package rolestrings;

public class SlovakTechnicianCourierStrings extends RoleStrings {
	public SlovakTechnicianCourierStrings(int variant) {
		super(variant);
	}
}
