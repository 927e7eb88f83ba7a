/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class NorwegianExpertStrings extends RoleStrings {
	public NorwegianExpertStrings() {
		super(0);
	}
}
