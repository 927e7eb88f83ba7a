/*
 * Passes a fixed variant of 0 to RoleStrings and adds nothing else.
 */
package rolestrings;

public class AmharicExpertStrings extends RoleStrings {
	public AmharicExpertStrings() {
		super(0);
	}
}
