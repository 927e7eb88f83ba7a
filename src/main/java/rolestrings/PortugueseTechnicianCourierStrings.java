/*
 * RoleStrings subclass that stores whatever variant index its caller passes, unchecked.
 */
package rolestrings;

public class PortugueseTechnicianCourierStrings extends RoleStrings {
	public PortugueseTechnicianCourierStrings(int variant) {
		super(variant);
	}
}
