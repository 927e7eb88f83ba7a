/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class MalayExpertStrings extends RoleStrings {
	public MalayExpertStrings() {
		super(0);
	}
}
