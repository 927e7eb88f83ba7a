/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class PolishExpertStrings extends RoleStrings {
	public PolishExpertStrings() {
		super(0);
	}
}
