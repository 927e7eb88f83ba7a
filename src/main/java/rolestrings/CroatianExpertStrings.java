/*
 * Passes a fixed variant of 0 to RoleStrings and adds nothing else.
 */
package rolestrings;

public class CroatianExpertStrings extends RoleStrings {
	public CroatianExpertStrings() {
		super(0);
	}
}
