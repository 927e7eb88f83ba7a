/*
 * RoleStrings subclass that stores whatever variant index its caller passes, unchecked.
 */
package rolestrings;

public class UkrainianTechnicianCourierStrings extends RoleStrings {
	public UkrainianTechnicianCourierStrings(int variant) {
		super(variant);
	}
}
