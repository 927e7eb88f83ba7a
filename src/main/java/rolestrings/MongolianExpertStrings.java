/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class MongolianExpertStrings extends RoleStrings {
	public MongolianExpertStrings() {
		super(0);
	}
}
