/*
 * RoleStrings subclass that stores whatever variant index its caller passes, unchecked.
 */
package rolestrings;

public class SinhalaTechnicianCourierStrings extends RoleStrings {
	public SinhalaTechnicianCourierStrings(int variant) {
		super(variant);
	}
}
