/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class GermanExpertStrings extends RoleStrings {
	public GermanExpertStrings() {
		super(0);
	}
}
