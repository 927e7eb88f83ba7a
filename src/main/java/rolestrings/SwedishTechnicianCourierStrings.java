/*
 * RoleStrings subclass that stores whatever variant index its caller passes, unchecked.
 */
package rolestrings;

public class SwedishTechnicianCourierStrings extends RoleStrings {
	public SwedishTechnicianCourierStrings(int variant) {
		super(variant);
	}
}
