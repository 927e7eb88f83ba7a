/*
 * RoleStrings subclass that stores whatever variant index its caller passes, unchecked.
 */
package rolestrings;

public class SomaliTechnicianCourierStrings extends RoleStrings {
	public SomaliTechnicianCourierStrings(int variant) {
		super(variant);
	}
}
