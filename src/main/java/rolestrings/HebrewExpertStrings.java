/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class HebrewExpertStrings extends RoleStrings {
	public HebrewExpertStrings() {
		super(0);
	}
}
