/*
 * RoleStrings subclass that stores whatever variant index its caller passes, unchecked.
 */
package rolestrings;

public class GermanTechnicianCourierStrings extends RoleStrings {
	public GermanTechnicianCourierStrings(int variant) {
		super(variant);
	}
}
