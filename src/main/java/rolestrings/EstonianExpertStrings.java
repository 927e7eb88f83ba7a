/*
 * Passes a fixed variant of 0 to RoleStrings and adds nothing else.
 */
package rolestrings;

public class EstonianExpertStrings extends RoleStrings {
	public EstonianExpertStrings() {
		super(0);
	}
}
