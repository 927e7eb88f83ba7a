/*
 * Passes a fixed variant of 0 to RoleStrings and adds nothing else.
 */
package rolestrings;

public class DutchExpertStrings extends RoleStrings {
	public DutchExpertStrings() {
		super(0);
	}
}
