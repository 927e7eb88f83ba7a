/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class SerbianExpertStrings extends RoleStrings {
	public SerbianExpertStrings() {
		super(0);
	}
}
