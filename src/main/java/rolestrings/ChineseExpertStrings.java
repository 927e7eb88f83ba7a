/*
 * Passes a fixed variant of 0 to RoleStrings and adds nothing else.
 */
package rolestrings;

public class ChineseExpertStrings extends RoleStrings {
	public ChineseExpertStrings() {
		super(0);
	}
}
