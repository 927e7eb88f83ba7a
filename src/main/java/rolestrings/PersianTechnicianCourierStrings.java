/*
 * RoleStrings subclass that stores whatever variant index its caller passes, unchecked.
 */
package rolestrings;

public class PersianTechnicianCourierStrings extends RoleStrings {
	public PersianTechnicianCourierStrings(int variant) {
		super(variant);
	}
}
