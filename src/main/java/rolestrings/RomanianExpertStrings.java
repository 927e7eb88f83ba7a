/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class RomanianExpertStrings extends RoleStrings {
	public RomanianExpertStrings() {
		super(0);
	}
}
