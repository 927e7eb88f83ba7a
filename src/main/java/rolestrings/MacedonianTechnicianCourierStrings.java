/*
 * RoleStrings subclass that stores whatever variant index its caller passes, unchecked.
 */
package rolestrings;

public class MacedonianTechnicianCourierStrings extends RoleStrings {
	public MacedonianTechnicianCourierStrings(int variant) {
		super(variant);
	}
}
