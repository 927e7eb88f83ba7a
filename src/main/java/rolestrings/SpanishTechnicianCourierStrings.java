/*
 * RoleStrings subclass that stores whatever variant index its caller passes, unchecked.
 */
package rolestrings;

public class SpanishTechnicianCourierStrings extends RoleStrings {
	public SpanishTechnicianCourierStrings(int variant) {
		super(variant);
	}
}
