/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class ItalianExpertStrings extends RoleStrings {
	public ItalianExpertStrings() {
		super(0);
	}
}
