/*
 * RoleStrings subclass that stores whatever variant index its caller passes, unchecked.
 */
package rolestrings;

public class RussianTechnicianCourierStrings extends RoleStrings {
	public RussianTechnicianCourierStrings(int variant) {
		super(variant);
	}
}
