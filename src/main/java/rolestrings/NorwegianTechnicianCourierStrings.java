/*
 * RoleStrings subclass that stores whatever variant index its caller passes, unchecked.
 */
package rolestrings;

public class NorwegianTechnicianCourierStrings extends RoleStrings {
	public NorwegianTechnicianCourierStrings(int variant) {
		super(variant);
	}
}
