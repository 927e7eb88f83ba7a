/*
 * Passes a fixed variant of 0 to RoleStrings and adds nothing else.
 */
package rolestrings;

public class AlbanianExpertStrings extends RoleStrings {
	public AlbanianExpertStrings() {
		super(0);
	}
}
