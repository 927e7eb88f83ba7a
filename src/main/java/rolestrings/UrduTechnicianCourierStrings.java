/*
 * RoleStrings subclass that stores whatever variant index its caller passes, unchecked.
 */
package rolestrings;

public class UrduTechnicianCourierStrings extends RoleStrings {
	public UrduTechnicianCourierStrings(int variant) {
		super(variant);
	}
}
