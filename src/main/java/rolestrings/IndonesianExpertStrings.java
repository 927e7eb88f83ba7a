/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class IndonesianExpertStrings extends RoleStrings {
	public IndonesianExpertStrings() {
		super(0);
	}
}
