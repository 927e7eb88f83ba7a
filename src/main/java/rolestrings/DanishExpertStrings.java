/*
 * Passes a fixed variant of 0 to RoleStrings and adds nothing else.
 */
package rolestrings;

public class DanishExpertStrings extends RoleStrings {
	public DanishExpertStrings() {
		super(0);
	}
}
