/*
 * Passes a fixed variant of 0 to RoleStrings and adds nothing else.
 */
package rolestrings;

public class FrenchExpertStrings extends RoleStrings {
	public FrenchExpertStrings() {
		super(0);
	}
}
