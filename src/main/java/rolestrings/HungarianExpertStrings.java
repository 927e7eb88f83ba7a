/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class HungarianExpertStrings extends RoleStrings {
	public HungarianExpertStrings() {
		super(0);
	}
}
