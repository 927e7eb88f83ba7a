/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class SlovakExpertStrings extends RoleStrings {
	public SlovakExpertStrings() {
		super(0);
	}
}
