/*
 * Passes a fixed variant of 0 to RoleStrings and adds nothing else.
 */
package rolestrings;

public class EnglishExpertStrings extends RoleStrings {
	public EnglishExpertStrings() {
		super(0);
	}
}
