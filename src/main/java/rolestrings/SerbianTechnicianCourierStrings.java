/*
 * RoleStrings subclass that stores whatever variant index its caller passes, unchecked.
 */
package rolestrings;

public class SerbianTechnicianCourierStrings extends RoleStrings {
	public SerbianTechnicianCourierStrings(int variant) {
		super(variant);
	}
}
