/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class RussianExpertStrings extends RoleStrings {
	public RussianExpertStrings() {
		super(0);
	}
}
