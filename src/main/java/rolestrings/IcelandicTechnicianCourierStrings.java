/*
 * RoleStrings subclass that stores whatever variant index its caller passes, unchecked.
 */
package rolestrings;

public class IcelandicTechnicianCourierStrings extends RoleStrings {
	public IcelandicTechnicianCourierStrings(int variant) {
		super(variant);
	}
}
