/*
 * RoleStrings subclass that stores whatever variant index its caller passes, unchecked.
 */
package rolestrings;

public class KoreanTechnicianCourierStrings extends RoleStrings {
	public KoreanTechnicianCourierStrings(int variant) {
		super(variant);
	}
}
