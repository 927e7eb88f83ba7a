/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class LatvianExpertStrings extends RoleStrings {
	public LatvianExpertStrings() {
		super(0);
	}
}
