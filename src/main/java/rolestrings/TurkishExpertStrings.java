/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class TurkishExpertStrings extends RoleStrings {
	public TurkishExpertStrings() {
		super(0);
	}
}
