/*
 * RoleStrings subclass that stores whatever variant index its caller passes, unchecked.
 */
package rolestrings;

public class PolishTechnicianCourierStrings extends RoleStrings {
	public PolishTechnicianCourierStrings(int variant) {
		super(variant);
	}
}
