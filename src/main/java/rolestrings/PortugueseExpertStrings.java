/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class PortugueseExpertStrings extends RoleStrings {
	public PortugueseExpertStrings() {
		super(0);
	}
}
