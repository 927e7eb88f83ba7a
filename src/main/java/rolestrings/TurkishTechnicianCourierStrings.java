/*
 * RoleStrings subclass that stores whatever variant index its caller passes, unchecked.
 */
package rolestrings;

public class TurkishTechnicianCourierStrings extends RoleStrings {
	public TurkishTechnicianCourierStrings(int variant) {
		super(variant);
	}
}
