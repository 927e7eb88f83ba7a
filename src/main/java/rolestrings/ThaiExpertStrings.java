/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class ThaiExpertStrings extends RoleStrings {
	public ThaiExpertStrings() {
		super(0);
	}
}
