/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class VietnameseExpertStrings extends RoleStrings {
	public VietnameseExpertStrings() {
		super(0);
	}
}
