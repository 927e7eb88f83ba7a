/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class SinhalaExpertStrings extends RoleStrings {
	public SinhalaExpertStrings() {
		super(0);
	}
}
