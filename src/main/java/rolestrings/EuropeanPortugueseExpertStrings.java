/*
 * Passes a fixed variant of 0 to RoleStrings and adds nothing else.
 */
package rolestrings;

public class EuropeanPortugueseExpertStrings extends RoleStrings {
	public EuropeanPortugueseExpertStrings() {
		super(0);
	}
}
