/*
 * RoleStrings subclass that stores whatever variant index its caller passes, unchecked.
 */
package rolestrings;

public class MalayTechnicianCourierStrings extends RoleStrings {
	public MalayTechnicianCourierStrings(int variant) {
		super(variant);
	}
}
