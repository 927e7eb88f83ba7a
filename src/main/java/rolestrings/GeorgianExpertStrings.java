/*
 * Passes a fixed variant of 0 to RoleStrings and adds nothing else.
 */
package rolestrings;

public class GeorgianExpertStrings extends RoleStrings {
	public GeorgianExpertStrings() {
		super(0);
	}
}
