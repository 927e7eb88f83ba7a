/*
 * RoleStrings subclass that stores whatever variant index its caller passes, unchecked.
 */
package rolestrings;

public class KhmerTechnicianCourierStrings extends RoleStrings {
	public KhmerTechnicianCourierStrings(int variant) {
		super(variant);
	}
}
