/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class SwedishExpertStrings extends RoleStrings {
	public SwedishExpertStrings() {
		super(0);
	}
}
