/*
 * Passes a fixed variant of 0 to RoleStrings and adds nothing else.
 */
package rolestrings;

public class CzechExpertStrings extends RoleStrings {
	public CzechExpertStrings() {
		super(0);
	}
}
