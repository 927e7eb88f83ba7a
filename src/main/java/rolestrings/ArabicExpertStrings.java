/*
 * Passes a fixed variant of 0 to RoleStrings and adds nothing else.
 */
package rolestrings;

public class ArabicExpertStrings extends RoleStrings {
	public ArabicExpertStrings() {
		super(0);
	}
}
