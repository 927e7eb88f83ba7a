/*
 * RoleStrings subclass that stores whatever variant index its caller passes, unchecked.
 */
package rolestrings;

public class GreekTechnicianCourierStrings extends RoleStrings {
	public GreekTechnicianCourierStrings(int variant) {
		super(variant);
	}
}
