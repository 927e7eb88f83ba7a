/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class PersianExpertStrings extends RoleStrings {
	public PersianExpertStrings() {
		super(0);
	}
}
