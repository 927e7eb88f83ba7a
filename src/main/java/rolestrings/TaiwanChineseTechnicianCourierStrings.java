/*
 * RoleStrings subclass that stores whatever variant index its caller passes, unchecked.
 */
package rolestrings;

public class TaiwanChineseTechnicianCourierStrings extends RoleStrings {
	public TaiwanChineseTechnicianCourierStrings(int variant) {
		super(variant);
	}
}
