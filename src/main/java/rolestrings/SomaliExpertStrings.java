/*
 * RoleStrings subclass with one form; its constructor always fixes variant 0.
 */
package rolestrings;

public class SomaliExpertStrings extends RoleStrings {
	public SomaliExpertStrings() {
		super(0);
	}
}
