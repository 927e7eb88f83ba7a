/*
 * RoleStrings subclass that stores whatever variant index its caller passes, unchecked.
 */
package rolestrings;

public class LatvianTechnicianCourierStrings extends RoleStrings {
	public LatvianTechnicianCourierStrings(int variant) {
		super(variant);
	}
}
