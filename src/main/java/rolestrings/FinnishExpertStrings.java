/*
 * Passes a fixed variant of 0 to RoleStrings and adds nothing else.
 */
package rolestrings;

public class FinnishExpertStrings extends RoleStrings {
	public FinnishExpertStrings() {
		super(0);
	}
}
