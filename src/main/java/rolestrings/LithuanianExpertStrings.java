/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class LithuanianExpertStrings extends RoleStrings {
	public LithuanianExpertStrings() {
		super(0);
	}
}
