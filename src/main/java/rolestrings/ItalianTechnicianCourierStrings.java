/*
 * RoleStrings subclass that stores whatever variant index its caller passes, unchecked.
 */
package rolestrings;

public class ItalianTechnicianCourierStrings extends RoleStrings {
	public ItalianTechnicianCourierStrings(int variant) {
		super(variant);
	}
}
